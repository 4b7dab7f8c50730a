// Stand-in for Material's internals (com.google.android.material:material, AAR only, obfuscated names): a view of the time picker
// that updates itself.
package com.google.android.material.timepicker;

public class d_2 {
    /** Updates the view; this stand-in has nothing to show. */
    public void h() {
    }
}

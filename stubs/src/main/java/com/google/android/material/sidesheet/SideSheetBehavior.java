// Stand-in for Material's SideSheetBehavior (com.google.android.material:material, AAR only): its state, its
// drag helper and the tracker that settles it.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    /** The state; 2 = settling. */
    public int h;
    /** The drag helper, or null. */
    public y1.c_2 i;

    /** Sets the state. */
    public void z(int state) {
        h = state;
    }

    /** Settles the sheet into a target state. */
    public class c_2 {
        public final SideSheetBehavior this$0 = SideSheetBehavior.this;
        /** The target state. */
        public int a;
        /** Whether a settle step is queued. */
        public boolean b;

        /** Settles toward the state. */
        public void a(int state) {
            a = state;
            this$0.z(state);
        }
    }
}

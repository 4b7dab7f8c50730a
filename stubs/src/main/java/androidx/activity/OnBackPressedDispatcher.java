// Stand-in for androidx.activity's OnBackPressedDispatcher (androidx.activity:activity, AAR only): only the
// member that the app's code calls.
package androidx.activity;

public class OnBackPressedDispatcher {
    /** Handles a back press; this stand-in has no callbacks. */
    public void b() {
    }
}

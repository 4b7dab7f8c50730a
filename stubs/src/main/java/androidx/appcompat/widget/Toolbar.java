// Stand-in for appcompat's Toolbar (androidx.appcompat:appcompat, AAR only): only the members that the app's
// code calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * FrameLayout here; appcompat's Toolbar extends ViewGroup and lays out its own children.
 */
public class Toolbar extends FrameLayout {
    /** The presenter of the expanded action view, or null. */
    public f_2 e0;

    public Toolbar(Context context) {
        super(context);
    }

    /** Shows the overflow menu; this stand-in has none. */
    public void l() {
    }

    /** The presenter of the expanded action view: the expanded item. */
    public static class f_2 {
        public androidx.appcompat.view.menu.h_2 r;
    }
}

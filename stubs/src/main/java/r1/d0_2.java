// Stand-in for androidx.core's content-receiving compat (androidx.core:core, AAR only, obfuscated names): the
// hand-over of received content to a view; this stand-in has no receivers, so nothing is consumed.
package r1;

import android.view.View;

public final class d0_2 {
    private d0_2() {
    }

    /** The part of the payload that the view did not consume. */
    public static e_2 h(View view, e_2 payload) {
        return payload;
    }
}

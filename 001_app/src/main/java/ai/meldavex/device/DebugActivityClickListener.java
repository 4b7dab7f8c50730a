/*
 * Forwards a click to a DebugActivity handler for the primary or secondary button. Mode 0 calls
 * the primary handler, and every other mode calls the secondary one.
 */
package ai.meldavex.device;

import android.view.View;

public final class DebugActivityClickListener implements View.OnClickListener {
    // Selects which DebugActivity handler receives the click
    public final int mode;
    public final DebugActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DebugActivity activity = this.activity;
        switch (i) {
            case 0:
                DebugActivity.onPrimaryButtonClick(activity, view);
                return;
            // Negative or out-of-range modes also end up here.
            default:
                DebugActivity.onSecondaryButtonClick(activity, view);
                return;
        }
    }

    public DebugActivityClickListener(DebugActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

/*
 * Forwards a click to a DebugActivity handler chosen by mode. Mode 0 goes to the action handler,
 * and any other value, not only 1, goes to the secondary action handler.
 */
package ai.meldavex.device;

import android.view.View;

public final class DebugActionClickListener implements View.OnClickListener {
    // Selects which DebugActivity handler receives the click
    public final int mode;
    /**
     * Held as a strong reference, so the listener keeps the activity reachable for as long as a
     * view holds the listener.
     */
    public final DebugActivity activity;

    public DebugActionClickListener(DebugActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DebugActivity activity = this.activity;
        switch (i) {
            case 0:
                DebugActivity.onActionButtonClick(activity, view);
                return;
            default:
                DebugActivity.onSecondaryActionButtonClick(activity, view);
                return;
        }
    }
}

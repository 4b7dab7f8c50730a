/*
 * Click listener whose behavior is fixed by the kind given at construction: kind 0 ignores every
 * click, and any other kind hands the clicked view to DebugActivity.handleClick.
 */
package app.main;

import ai.meldavex.device.DebugActivity;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                return;
            default:
                DebugActivity.handleClick(view);
                return;
        }
    }
}

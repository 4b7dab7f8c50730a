/*
 * Empty dialog click listener; WebPageController sets it as the negative button.
 */
package app.section.web;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

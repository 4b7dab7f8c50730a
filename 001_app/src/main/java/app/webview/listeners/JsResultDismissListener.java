/*
 * Cancels the held JavaScript dialog result when the dialog is cancelled rather than answered by a
 * button; for a confirm() call the page then gets false.
 */
package app.webview.listeners;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultDismissListener implements DialogInterface.OnCancelListener {
    public final JsResult result;

    public JsResultDismissListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        JsResult jsResult = this.result;
        jsResult.cancel();
    }
}

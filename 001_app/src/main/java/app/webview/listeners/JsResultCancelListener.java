/*
 * Cancels the held JavaScript dialog result when the dialog itself is cancelled, such as by the
 * back key or a touch outside it, so the page is not left waiting.
 */
package app.webview.listeners;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    public final JsResult result;

    public JsResultCancelListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        JsResult jsResult = this.result;
        jsResult.cancel();
    }
}

/*
 * Cancels the held JavaScript dialog result when any dialog button is clicked, since the button
 * code is ignored.
 */
package app.webview.listeners;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsResultCancelClickListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int dialogCode) {
        JsResult jsResult = this.result;
        // The page's script stays blocked until the result is answered.
        jsResult.cancel();
    }
}

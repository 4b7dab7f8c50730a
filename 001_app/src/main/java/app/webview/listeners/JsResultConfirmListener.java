/*
 * Confirms the held JavaScript dialog result on any button click, whatever the button code; for a
 * confirm() call the page then gets true.
 */
package app.webview.listeners;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultConfirmListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsResultConfirmListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int dialogCode) {
        JsResult jsResult = this.result;
        jsResult.confirm();
    }
}

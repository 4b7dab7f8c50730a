/*
 * Cancels the held JavaScript prompt result when the dialog is cancelled without a button, so
 * prompt() in the page returns null instead of staying blocked.
 */
package app.webview.listeners;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class PromptCancelListener implements DialogInterface.OnCancelListener {
    public final JsPromptResult result;

    public PromptCancelListener(JsPromptResult jsPromptResult) {
        this.result = jsPromptResult;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        JsPromptResult jsPromptResult = this.result;
        jsPromptResult.cancel();
    }
}

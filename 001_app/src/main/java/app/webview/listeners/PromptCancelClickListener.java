/*
 * Cancels the held JavaScript prompt result when any dialog button is clicked, whatever its code,
 * so the page's prompt() call returns null.
 */
package app.webview.listeners;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class PromptCancelClickListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;

    public PromptCancelClickListener(JsPromptResult jsPromptResult) {
        this.result = jsPromptResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int dialogCode) {
        JsPromptResult jsPromptResult = this.result;
        jsPromptResult.cancel();
    }
}

/*
 * Dialog button handler whose meaning depends on kind: kind 0 opens a URL through UtilsKt.openUrl,
 * and any other kind answers a JavaScript prompt with the text the user typed.
 */
package app.section.web;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import app.webview.listeners.CustomWebChromeClient;
import app.webview.util.UtilsKt;

import com.shop.orchestra.app.R;

import runtime.Intrinsics2;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 means target is a WebSection and extra a URL string; any other value means target is a
     * JsPromptResult and extra the dialog View, and a mismatch throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object funnel = extra;

        switch (kind) {
            case 0: {
                WebSection webSection = (WebSection) target;

                Intrinsics2.checkParameter(webSection, "this$0");
                String s = (String) funnel;
                Intrinsics2.checkParameter(s, "$url");
                Context ctx = webSection.context;
                // WebPageController uses kind 0 for the positive button of the dialog in
                // handleExternalUrl.
                UtilsKt.openUrl(ctx, s);
                break;
            }
            default: {
                JsPromptResult result = (JsPromptResult) target;
                Intrinsics2.checkParameter(result, "$result");
                View view = (View) funnel;
                int defaultCode = CustomWebChromeClient.defaultCode;
                int id = R.id.value;
                // The view must contain an EditText with id R.id.value; its text, an empty string
                // if nothing was typed, confirms the prompt.
                EditText value = view.findViewById(id);
                String filled = value.getText().toString();
                result.confirm(filled);
                break;
            }
        }
    }
}

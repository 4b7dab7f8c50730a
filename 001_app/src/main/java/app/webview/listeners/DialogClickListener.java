/*
 * One listener class serves two kinds of dialog, chosen by the kind given at construction: either
 * it confirms the held JavaScript result, or it passes the dialog and the clicked index to a
 * function.
 */
package app.webview.listeners;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.mivario.orchestra.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must be a JsResult when kind is 0 and a Function2 otherwise, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        // Kind 0 confirms a JS result; any other kind forwards the click to a handler.
        switch (i2) {
            case 0:
                JsResult jsResult = (JsResult) obj;
                jsResult.confirm();
                return;
            default:
                Function2 function2 = (Function2) obj;
                List<Integer> list = MainActivity.TAB_INDICES;
                function2.invoke(dialogInterface, Integer.valueOf(i));
                return;
        }
    }
}

/*
 * Receives the string that WebView.evaluateJavascript produces and passes it, with the stored
 * callback, to the injection's result handler; the handler is fetched when each result arrives,
 * not at construction.
 */
package scripts;

import android.webkit.ValueCallback;

import app.injection.JsInjectionSingleShot;
import app.injection.ScriptCallback;

/** Hands the result of a single-shot script to the injection's result handler. */
public final class ScriptResultCallback implements ValueCallback<String> {
    public final JsInjectionSingleShot injection;
    public final ScriptCallback callback;

    public ScriptResultCallback(JsInjectionSingleShot injection, ScriptCallback callback) {
        this.injection = injection;
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(String value) {
        injection.getResultHandler().invoke(value, callback);
    }
}

/*
 * Adapts WebView's one-argument ValueCallback to a two-argument Kotlin function by pairing each
 * result with the ScriptCallback fixed at construction.
 */
package app.section.web;

import android.webkit.ValueCallback;

import app.injection.ScriptCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Hands the result of a script evaluated in a section to its handler, with the section. */
public final class EvaluationCallback implements ValueCallback<String> {
    public final Function2<? super String, ? super ScriptCallback, Unit> resultHandler;
    public final ScriptCallback callback;

    public EvaluationCallback(Function2<? super String, ? super ScriptCallback, Unit> resultHandler, ScriptCallback callback) {
        this.resultHandler = resultHandler;
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(String value) {
        // The Unit that invoke returns is discarded, and value is passed on exactly as received.
        resultHandler.invoke(value, callback);
    }
}

/*
 * Callback that receives a JsInjectionSingleShot through handleResult.
 */
package app.injection;

public interface ScriptCallback {
    void handleResult(JsInjectionSingleShot injection);
}

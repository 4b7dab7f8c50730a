/*
 * Adapts a WebView value callback to a two-argument function. Each received value is cast to
 * String and passed on together with the injection bridge captured at construction.
 */
package app.webview.listeners;

import android.webkit.ValueCallback;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import kotlin.jvm.functions.Function2;

public final class JsValueCallback implements ValueCallback {
    public final Function2 resultHandler;
    public final CustomizableWebView.InjectionBridge bridge;

    public JsValueCallback(Function2 function2, CustomizableWebView.InjectionBridge injectionBridge) {
        this.resultHandler = function2;
        this.bridge = injectionBridge;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // A non-String value throws ClassCastException here; a null value passes through as null.
        String value = (String) obj;
        Function2 function2 = this.resultHandler;
        CustomizableWebView.InjectionBridge injectionBridge = this.bridge;
        function2.invoke(value, injectionBridge);
    }
}

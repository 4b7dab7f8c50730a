/*
 * Kotlin function form of the URL override check. It looks up the view's current override delegate
 * on each call and returns that delegate's answer, or false when there is no delegate or it
 * returns null.
 */
package app.webview.listeners;

import android.webkit.WebResourceRequest;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import delegate.DelegateHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShouldOverrideUrlLambda extends Lambda<Boolean> implements Function1<WebResourceRequest, Boolean> {
    public final CustomizableWebView webView;

    public ShouldOverrideUrlLambda(CustomizableWebView customizableWebView) {
        // 1 is the function's arity, the single request argument.
        super(1);
        this.webView = customizableWebView;
    }

    @Override
    public final Boolean invoke(WebResourceRequest webResourceRequest) {
        Boolean bool = Boolean.FALSE;
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        Function1 function1 = delegateHolder.shouldOverrideUrl;
        if (function1 != null) {
            Boolean invoke = (Boolean) function1.invoke(webResourceRequest);
            if (invoke != null) {
                bool = invoke;
            }
        }
        return bool;
    }
}

/*
 * Page state listener that acts only on page starts. On the first start of a URL other than
 * about:blank, it hands that URL and the view's wrapped view to the new-window listener, then
 * clears the wrapped view. Every other callback does nothing.
 */
package app.webview.listeners;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import delegate.DelegateHolder;
import app.webview.PageStateListener;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import app.webview.error.LoadError;
import timber.log.Timber;

public final class PageLoadCallback implements PageStateListener {
    /**
     * False until the first page start that passes the check below. This class never resets it, so
     * the hand-off happens at most once per instance.
     */
    public boolean cleanUp;
    public final CustomizableWebView webView;

    public PageLoadCallback(CustomizableWebView customizableWebView) {
        this.webView = customizableWebView;
    }

    @Override
    public final void onPageStarted(String str) {
        Timber.d("URL is " + str);
        // Reports the first real page load once, then releases the wrapped view.
        if (!this.cleanUp && !"about:blank".equals(str)) {
            DelegateHolder delegateHolder = this.webView.delegateHolder;
            CustomizableWebView customizableWebView = this.webView.wrappedView;
            // Throws NullPointerException if wrappedView is already null when the first real page
            // starts.
            Objects.requireNonNull(customizableWebView);
            Function2 function2 = delegateHolder.newWindowListener;
            if (function2 != null) {
                function2.invoke(str, customizableWebView);
            }
            // The wrapped view is released even when no new-window listener is set.
            this.webView.wrappedView = null;
            this.cleanUp = true;
        }
    }

    @Override
    public final void onProgressChanged(int progress, String url) {
    }

    @Override
    public final void onReceivedHttpAuthRequest(HttpAuthHandler httpAuthHandler, String host, String realm) {
    }

    @Override
    public final void onReceivedSslError(SslError sslError, SslErrorHandler sslErrorHandler) {
    }

    @Override
    public final void onReceivedHttpError(WebResourceResponse errorResponse) {
    }

    @Override
    public final void onPageFinished(String url) {
    }

    @Override
    public final void onWebError(LoadError loadError) {
    }
}

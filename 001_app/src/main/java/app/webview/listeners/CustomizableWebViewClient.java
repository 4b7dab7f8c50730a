package app.webview.listeners;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.RequestInterceptor;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import delegate.DelegateHolder;
import delegate.WebViewCallbacks;

import interception.InterceptorRegistry;

import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import loaderror.SslHandler;

import loading.PageLoadEvent;

import pagestate.PageStateListener;

/**
 * Sends WebView events to the delegates set on the owning view's holder; each delegate is
 * optional, and a missing one is skipped.
 */
public final class CustomizableWebViewClient extends WebViewClient {
    public final CustomizableWebView webView;

    public CustomizableWebViewClient(CustomizableWebView customizableWebView) {
        super();
        this.webView = customizableWebView;
    }

    @Override
    public final void onPageFinished(WebView view, String str) {
        super.onPageFinished(view, str);
        jc.a_2.a.a("Finished loading " + str, new Object[0]);
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        PageStateListener pageStateListener = delegateHolder.pageStateListener;
        if (pageStateListener != null) {
            // The state listener hears End before the upperware is told, so its state is already
            // updated when upperware runs.
            pageStateListener.onStateChanged(str, PageLoadEvent.Phase.End);
        }
        WebViewCallbacks upperware = delegateHolder.upperware;
        if (upperware != null) {
            upperware.onPageFinished(str);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
        super.onPageStarted(view, str, bitmap);
        jc.a_2.a.a("Started loading " + str, new Object[0]);
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        PageStateListener pageStateListener = delegateHolder.pageStateListener;
        if (pageStateListener != null) {
            // The state listener hears Start first; upperware gets the same event as
            // onLoadingStarted.
            pageStateListener.onStateChanged(str, PageLoadEvent.Phase.Start);
        }
        WebViewCallbacks upperware = delegateHolder.upperware;
        if (upperware != null) {
            upperware.onLoadingStarted(str);
        }
    }

    /**
     * Interceptors are asked in registry order; the first non-null response wins, and later ones
     * are not asked.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        WebResourceResponse webResourceResponse;
        jc.a_2.a.a("Checking for intercepting " + webResourceRequest.getUrl(), new Object[0]);
        InterceptorRegistry interceptorRegistry = this.webView.delegateHolder.interceptorRegistry;
        // No registry, or a registry that returns null, means no interception.
        Iterable<RequestInterceptor> iterable = interceptorRegistry == null ? null : interceptorRegistry.getAll();
        if (iterable == null) {
            iterable = Collections.emptyList();
        }
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                // A null response makes the WebView load the resource itself.
                webResourceResponse = null;
                break;
            }
            webResourceResponse = ((RequestInterceptor) it.next()).shouldInterceptRequest(webResourceRequest);
            if (webResourceResponse != null) {
                break;
            }
        }
        if (webResourceResponse == null) {
            return null;
        }
        return webResourceResponse;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        jc.a_2.a.a("Checking for overriding " + webResourceRequest.getUrl(), new Object[0]);
        boolean z = false;
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        // True stops the WebView from loading the URL; false, the default when no handler is set
        // or it returns null, lets it load.
        Function1 shouldOverride = delegateHolder.shouldOverride;
        if (shouldOverride != null) {
            Boolean result = (Boolean) shouldOverride.invoke(webResourceRequest);
            if (result != null) {
                z = result;
            }
        }
        return z;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler httpAuthHandler, String host, String realm) {
        // The base handling is not called, so only the upperware sees the auth request and decides
        // how to answer it.
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        WebViewCallbacks upperware = delegateHolder.upperware;
        if (upperware != null) {
            upperware.onHttpAuthRequest(httpAuthHandler, host, realm);
        }
    }

    /**
     * Only the response is passed on; the request, and with it the failing URL, goes no further.
     */
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        WebViewCallbacks upperware = delegateHolder.upperware;
        if (upperware != null) {
            upperware.onHttpError(webResourceResponse);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The base handling, which cancels the load, is not called here; the upperware decides
        // whether to proceed or cancel.
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        WebViewCallbacks upperware = delegateHolder.upperware;
        if (upperware != null) {
            upperware.onSslError(sslError, sslErrorHandler);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int i, String description, String failingUrl) {
        // The description is only logged, and the failing URL is not passed on; upperware gets
        // just the error kind.
        jc.a_2.a.a("Loading error is " + i + " " + description, new Object[0]);
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        // -2 is the host lookup failure code, reported as a missing network.
        SslHandler loadError = i == -2 ? SslHandler.NO_NETWORK : SslHandler.OTHER;
        WebViewCallbacks upperware = delegateHolder.upperware;
        if (upperware != null) {
            upperware.onLoadFailed(loadError);
        }
    }
}

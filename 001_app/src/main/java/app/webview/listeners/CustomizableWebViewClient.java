/*
 * Routes the WebView's navigation and load events to delegates kept in the owning
 * CustomizableWebView's delegateHolder. Page start and finish first run the injector's scripts for
 * that phase and then notify the page state listener. Errors, SSL and auth prompts go only to the
 * listener. Resource requests are offered to each registered interceptor in turn, and one function
 * delegate decides URL overriding. Each delegate is read from the holder at call time and may be
 * null, in which case that step is skipped.
 */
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

import app.core2.ItemListView;
import app.injection.Injection.InjectionPhase;
import app.main.ScriptInjector;

import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import app.webview.error.LoadError;

import app.webview.PageStateListener;
import timber.log.Timber;

public final class CustomizableWebViewClient extends WebViewClient {
    /**
     * Owner of the delegate holder. The holder is read on every callback with no null check, so it
     * must be set before the client gets events.
     */
    public final CustomizableWebView webView;

    public CustomizableWebViewClient(CustomizableWebView customizableWebView) {
        super();
        this.webView = customizableWebView;
    }

    @Override
    public final void onPageFinished(WebView view, String str) {
        // The base call comes first, so the injector and listener run after WebViewClient's own
        // handling of the finished page.
        super.onPageFinished(view, str);
        Timber.d("Finished loading " + str);
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        ScriptInjector injector = delegateHolder.injector;
        if (injector != null) {
            // The End-phase scripts run before the page state listener is told.
            injector.injectScripts(str, InjectionPhase.End);
        }
        PageStateListener listener = delegateHolder.pageStateListener;
        if (listener != null) {
            listener.onPageFinished(str);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
        super.onPageStarted(view, str, bitmap);
        Timber.d("Started loading " + str);
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        ScriptInjector injector = delegateHolder.injector;
        if (injector != null) {
            // The Start-phase scripts run first; the page state listener then gets the same event.
            injector.injectScripts(str, InjectionPhase.Start);
        }
        PageStateListener listener = delegateHolder.pageStateListener;
        if (listener != null) {
            listener.onPageStarted(str);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        WebResourceResponse webResourceResponse;
        // WebView can call this off the UI thread, so interceptors must not assume the main
        // thread.
        Timber.d("Checking for intercepting " + webResourceRequest.getUrl());
        ItemListView interceptorRegistry = this.webView.delegateHolder.interceptors;
        // A missing registry, or one that returns null, counts as no interceptors: the loop below
        // ends at once and null is returned.
        Iterable<RequestInterceptor> iterable = interceptorRegistry == null ? null : interceptorRegistry.getAll();
        if (iterable == null) {
            iterable = Collections.emptyList();
        }
        Iterator it = iterable.iterator();
        // Interceptors are asked in the registry's order, and the first non-null response wins;
        // later ones are not asked. Returning null lets the WebView load the request itself.
        while (true) {
            if (!it.hasNext()) {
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
        Timber.d("Checking for overriding " + webResourceRequest.getUrl());
        // The default false lets the WebView load the URL itself, while true stops it there. A
        // missing delegate or a null result keeps false, so a delegate that returns null for a
        // link lets the link load normally.
        boolean z = false;
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        Function1 shouldOverride = delegateHolder.shouldOverrideUrl;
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
        // The base handling is not called, so only the listener sees the auth request and decides
        // how to answer it.
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        PageStateListener listener = delegateHolder.pageStateListener;
        if (listener != null) {
            listener.onReceivedHttpAuthRequest(httpAuthHandler, host, realm);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        // Only the response is passed on, not the request. This callback also fires for
        // subresources, not just the main page.
        PageStateListener listener = delegateHolder.pageStateListener;
        if (listener != null) {
            listener.onReceivedHttpError(webResourceResponse);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The base handling, which cancels the load, is not called here; the listener decides
        // whether to proceed or cancel.
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        PageStateListener listener = delegateHolder.pageStateListener;
        if (listener != null) {
            listener.onReceivedSslError(sslError, sslErrorHandler);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int i, String description, String failingUrl) {
        // The description is only logged, and the failing URL is not passed on; the listener gets
        // just the error kind.
        Timber.d("Loading error is " + i + " " + description);
        DelegateHolder delegateHolder = this.webView.delegateHolder;
        // -2 is the host lookup failure code, reported as a missing network.
        LoadError loadError = i == -2 ? LoadError.NO_NETWORK : LoadError.OTHER;
        // Codes other than -2, such as a timeout or a bad URL, all map to OTHER.
        PageStateListener listener = delegateHolder.pageStateListener;
        if (listener != null) {
            listener.onWebError(loadError);
        }
    }
}

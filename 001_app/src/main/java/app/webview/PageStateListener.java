/*
 * Receives the load lifecycle of one web view from its clients, from start and progress to finish
 * or failure. The platform's auth and SSL handlers are passed straight through, so how such a
 * request is answered is left to the implementer.
 */
package app.webview;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import app.webview.error.LoadError;

/**
 * Page events of one CustomizableWebView, as its clients report them (set with
 * setCustomPageStateListener).
 */
public interface PageStateListener {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onProgressChanged(int progress, String url);

    void onReceivedHttpAuthRequest(HttpAuthHandler handler, String host, String realm);

    void onReceivedSslError(SslError error, SslErrorHandler handler);

    void onReceivedHttpError(WebResourceResponse errorResponse);

    /** A page failed to load; NO_NETWORK when the host could not be looked up. */
    void onWebError(LoadError error);
}

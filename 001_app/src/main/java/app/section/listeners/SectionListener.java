/*
 * Subclasses override only the hooks they need; the rest stay no-ops, so the code that fires these
 * events needs no null or type checks.
 */
package app.section.listeners;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

/**
 * Page events of a section's web view; each one does nothing unless overridden.
 */
public abstract class SectionListener {
    public void onPageStarted(String url) {
    }

    public void onPageFinished(String url) {
    }

    /** The page reached the section's progress threshold. */
    public void onPageLoaded(String url) {
    }

    public void onProgressChanged(String url, int progress) {
    }

    /**
     * The handler is passed so an override can answer the request; this base neither proceeds nor
     * cancels.
     */
    public void onHttpAuthRequest(HttpAuthHandler handler, String host, String realm) {
    }

    public void onSslError(SslError error, SslErrorHandler handler) {
    }

    public void onHttpError(WebResourceResponse errorResponse) {
    }

    /** The page failed to load. */
    public void onError(app.webview.error.LoadError error) {
    }

    public void onReceivedError(int code, String message) {
    }

    /** A native: URL starts showing. */
    public void onUrlLoading(String url) {
    }

    /** A native: URL is shown. */
    public void onUrlLoaded(String url) {
    }
}

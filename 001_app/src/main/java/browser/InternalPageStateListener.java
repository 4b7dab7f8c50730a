/*
 * Turns one InternalBrowser's web view events into progress-bar visibility and listener calls. A
 * start maps to onUrlRequested and a finish to onUrlOpened, each reading the browser's listener
 * afresh and skipping it when null. Progress, auth, SSL and HTTP-error events change nothing, and
 * a load error only hides the bar.
 */
package browser;

import android.net.http.SslError;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import app.webview.PageStateListener;
import app.webview.error.LoadError;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;

/**
 * Page events of an InternalBrowser's web view: the progress bar shows while a page loads, and the
 * browser's listener hears the page start and finish.
 */
public final class InternalPageStateListener implements PageStateListener {
    public final InternalBrowser browser;

    public InternalPageStateListener(InternalBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onPageStarted(String url) {
        // The bar is shown before the listener runs, so a listener that throws still leaves it
        // visible.
        browser.progressBar.setVisibility(View.VISIBLE);
        InternalBrowser.Listener listener = browser.listener;
        if (listener != null) {
            listener.onUrlRequested(url);
        }
    }

    @Override
    public void onPageFinished(String url) {
        browser.progressBar.setVisibility(View.GONE);
        InternalBrowser.Listener listener = browser.listener;
        if (listener != null) {
            listener.onUrlOpened(url);
        }
    }

    @Override
    public void onProgressChanged(int progress, String url) {
    }

    @Override
    public void onReceivedHttpAuthRequest(HttpAuthHandler handler, String host, String realm) {
    }

    @Override
    public void onReceivedSslError(SslError error, SslErrorHandler handler) {
    }

    @Override
    public void onReceivedHttpError(WebResourceResponse errorResponse) {
    }

    @Override
    public void onWebError(LoadError error) {
        // The listener hears no onUrlOpened for a failed load, so an onUrlRequested can go
        // unmatched.
        browser.progressBar.setVisibility(View.GONE);
    }
}

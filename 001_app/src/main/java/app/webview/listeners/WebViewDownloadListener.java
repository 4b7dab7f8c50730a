/*
 * Download listener that hands every download the WebView starts to the CustomizableWebView given
 * at construction. All five arguments go to its onDownloadStart exactly as received, and nothing
 * is checked or changed here.
 */
package app.webview.listeners;

import android.webkit.DownloadListener;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

public final class WebViewDownloadListener implements DownloadListener {
    public final CustomizableWebView webView;

    public WebViewDownloadListener(CustomizableWebView customizableWebView) {
        this.webView = customizableWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        CustomizableWebView customizableWebView = this.webView;
        customizableWebView.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
    }
}

/*
 * Passes each WebView download request to the onDownloadStart method of the CustomizableWebView
 * given at construction. URL, user agent, content disposition, MIME type and length go through
 * unchanged, with no filtering here.
 */
package app.webview.listeners;

import android.webkit.DownloadListener;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

public final class WebViewDownloadAdapter implements DownloadListener {
    public final CustomizableWebView webView;

    public WebViewDownloadAdapter(CustomizableWebView customizableWebView) {
        this.webView = customizableWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        CustomizableWebView customizableWebView = this.webView;
        customizableWebView.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
    }
}

/*
 * Single-method hook with the same signature as WebViewClient.shouldInterceptRequest.
 */
package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public interface RequestInterceptor {
    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);
}

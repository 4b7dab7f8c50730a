package app.di;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

/**
 * Opens the links that a section's link politics send out of the section: in the app's own
 * browser or in another app. The container hands out the one held in AppModules.browserController.
 */
public interface WebDependencies {
    /** Opens url in the in-app browser; newWindow is the page's pending new window, if any. */
    void openInternally(CustomizableWebView newWindow, String url, String userAgent);

    /** Opens url outside the app; newWindow is the page's pending new window, if any. */
    void openExternally(CustomizableWebView newWindow, String url, String userAgent);
}

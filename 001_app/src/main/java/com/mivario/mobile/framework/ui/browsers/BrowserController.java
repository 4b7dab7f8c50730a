/*
 * Implements WebDependencies by routing a new window either into an in-app full-screen browser or
 * out to another app through UtilsKt.openUrl. Both paths take the static AppModules.activity, and
 * the internal one casts it to MainScreenActivity, so that screen must be the current activity.
 * The internal path attaches the browser over the whole content view, records it as
 * fullScreenBrowser and only then loads the page.
 */
package com.mivario.mobile.framework.ui.browsers;

import android.view.ViewGroup;

import app.di.AppModules;
import app.di.WebDependencies;
import app.mainscreen.MainScreenActivity;
import app.webview.util.UtilsKt;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

/**
 * Opens the links that a section's link politics send out of the section, on the main screen
 * shown now (AppModules.activity): in a full-screen InternalBrowser over it, or in another app.
 */
public final class BrowserController implements WebDependencies {

    @Override
    public void openInternally(CustomizableWebView newWindow, String url, String userAgent) {
        final MainScreenActivity activity = (MainScreenActivity) AppModules.activity;
        activity.presenterCallbacks.hideFullScreenBrowser();
        InternalBrowser browser = new InternalBrowser(activity);
        // The page's window.close() closes the browser; back does it once its history is walked.
        browser.listener = new InternalBrowser.Listener() {
            @Override
            public void onClose() {
                // Uses activity as captured when the browser was opened, so the close goes to the
                // screen that opened this browser even if AppModules.activity has since changed.
                activity.presenterCallbacks.hideFullScreenBrowser();
            }

            @Override
            public void onUrlOpened(String url) {
            }

            @Override
            public void onUrlRequested(String url) {
            }
        };
        activity.addContentView(browser, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.fullScreenBrowser = browser;
        browser.load(newWindow, url, userAgent);
    }

    @Override
    public void openExternally(CustomizableWebView newWindow, String url, String userAgent) {
        UtilsKt.openUrl(AppModules.activity, url);
    }
}

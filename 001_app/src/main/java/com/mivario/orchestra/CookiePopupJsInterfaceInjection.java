/*
 * Exposes a JavaScript bridge named "CookiePopup" whose single callable method, AxeptioChanged,
 * reloads every section of the main activity except the one on screen. Each reload is wrapped in a
 * RefreshTabRunnable and posted to the UI thread, so the page that triggered the call is not
 * reloaded.
 */
package com.mivario.orchestra;

import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import jsbridge.JsBridge;
import coroutines.CoroutineUtils;
import runtime.Intrinsics2;
import app.engine.WebEngine;
import app.mainscreen.MainScreenActivityKt;

final class CookiePopupJsInterfaceInjection implements JsBridge {
    public final String popupName;
    public final MainActivity mainActivity;

    @JavascriptInterface
    @Keep
    public final void AxeptioChanged() {
        Log.d(CookiePopupJsInterfaceInjection.class.getName(), "AxeptioChanged");
        MainActivity activity = this.mainActivity;
        // Index of the visible section, compared against each section's position below to skip it.
        int currentTab = MainScreenActivityKt.currentTab(activity);
        int index = 0;
        // Refresh every tab except the one currently shown
        for (Object item : activity.getSections()) {
            int next = index + 1;
            // The index can only go negative if the int counter overflowed, which ends the loop
            // with an exception.
            if (index < 0) {
                CoroutineUtils.throwIndexOverflow();
                throw null;
            }
            WebEngine webEngine = (WebEngine) item;
            if (index != currentTab) {
                // WebView calls JavascriptInterface methods on a background thread, so the reload
                // is posted to the UI thread.
                activity.runOnUiThread(new RefreshTabRunnable(webEngine));
            }
            index = next;
        }
    }

    public CookiePopupJsInterfaceInjection(MainActivity mainActivity) {
        Intrinsics2.checkNotNullParameter(mainActivity, "mainActivity");
        // Name reported through getName.
        this.popupName = "CookiePopup";
        this.mainActivity = mainActivity;
    }

	@Override
    public final String getName() {
        return this.popupName;
    }
}

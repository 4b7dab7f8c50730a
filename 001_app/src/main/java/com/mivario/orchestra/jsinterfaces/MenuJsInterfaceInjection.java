/*
 * Gives page script three calls into MainActivity. One reads the change-country label from the
 * activity's config manager and returns it to the page; the other two hand work to the UI thread
 * through runnables built with this bridge and a numeric code.
 */
package com.mivario.orchestra.jsinterfaces;

import ai.meldavex.attribute.DispatchRunnable;
import ai.meldavex.campaign.EventDispatchRunnable;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.mivario.orchestra.MainActivity;

import jsbridge.JsBridge;

import runtime.Intrinsics2;

public final class MenuJsInterfaceInjection implements JsBridge {

    public final MainActivity activity;

    public MenuJsInterfaceInjection(MainActivity mainActivity) {
        Intrinsics2.checkNotNullParameter(mainActivity, "activity");
        this.activity = mainActivity;
    }

    @Override
    public final String getName() {
        return "menu";
    }

    @JavascriptInterface
    @Keep
    public final String getChangeCountryString() {
        // Runs on the thread that delivered the page call, not posted to the UI thread.
        return this.activity.getConfigManager().getChangeCountryString();
    }

    @JavascriptInterface
    @Keep
    public final void clicked(String str) {
        // A null url throws before anything is posted.
        Intrinsics2.checkNotNullParameter(str, "url");
        this.activity.runOnUiThread(new EventDispatchRunnable(this, 4, str));
    }

    @JavascriptInterface
    @Keep
    public final void socialSharingButton() {
        this.activity.runOnUiThread(new DispatchRunnable(7, this));
    }
}

/*
 * Lets page script open the country chooser: ChooseCountry, exposed to the WebView, starts
 * ActivityCountryManagment on top of the MainActivity passed in at construction.
 */
package com.mivario.orchestra.jsinterfaces;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.mivario.orchestra.MainActivity;
import com.mivario.orchestra.ui.ActivityCountryManagment;

import jsbridge.JsBridge;

import runtime.Intrinsics2;

public final class ChangeCountryJsInterfaceInjection implements JsBridge {

    public final MainActivity activity;

    public ChangeCountryJsInterfaceInjection(MainActivity mainActivity) {
        // A null activity throws here, so the field is never null afterwards.
        Intrinsics2.checkNotNullParameter(mainActivity, "activity");
        this.activity = mainActivity;
    }

    @Override
    public final String getName() {
        return "change";
    }

    @JavascriptInterface
    @Keep
    public final void ChooseCountry() {
        MainActivity mainActivity = this.activity;
        // The explicit intent names the screen class directly and carries no extras; nothing is
        // returned to the page.
        mainActivity.startActivity(new Intent(mainActivity, ActivityCountryManagment.class));
    }
}

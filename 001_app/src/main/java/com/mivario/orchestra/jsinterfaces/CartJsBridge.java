/*
 * Lets a page push cart counts to the shared badge. Both JavaScript methods read the screen's
 * selected tab through MainScreenActivityKt.currentTab at call time and compare it with the index
 * fixed at construction. So one holder can serve one bridge per tab, and only the page of the
 * visible tab reaches the badge. An accepted value is handed to a SetCartBadgeValue coroutine and
 * then logged.
 */
package com.mivario.orchestra.jsinterfaces;

import app.main.CountryCodes;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.annotation.Keep;

import app.mainscreen.MainScreenActivityKt;

import app.ui.CartBadgeHelper;
import app.ui.SetCartBadgeValue;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import jsbridge.JsBridge;

import logging.Logger2;

import app.mainscreen.MainScreenActivity;

import text.StringUtils;

/**
 * Bridge exposed as "CartInterface" and bound to one tab index. Calls from a page in any other tab
 * change nothing.
 */
public final class CartJsBridge implements JsBridge {
    public final CartJsInterface holder;
    /**
     * The index given to CartJsInterface.getCartJSInterface; it never changes, so a call from this
     * bridge counts only while that tab is selected.
     */
    public final int tabIndex;

    public CartJsBridge(int tabIndex, CartJsInterface cartHolder) {
        this.holder = cartHolder;
        this.tabIndex = tabIndex;
    }

    @JavascriptInterface
    @Keep
    public final void cartValueChanged(String str) {
        CartJsInterface cartHolder = this.holder;
        MainScreenActivity screen = cartHolder.screen;
        int selectedTab = MainScreenActivityKt.currentTab(screen);
        // Only the tab that is selected right now may update the shared cart badge.
        if (this.tabIndex == selectedTab) {
            String value;
            // Null, empty or whitespace-only input shows "0" on the badge. The log line below
            // still records the raw input, including null.
            if (str == null || StringUtils.isBlank(str)) {
                // The value is not trimmed or checked for digits: "" and "   " become "0", while "
                // 3 " and "abc" pass unchanged to the badge.
                value = "0";
            } else {
                value = str;
            }
            CartBadgeHelper badgeHelper = cartHolder.badgeHelper;
            // The badge update runs in a coroutine tied to the badge helper's owner, not on the
            // calling thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(badgeHelper.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCartBadgeValue(badgeHelper, value, null));
            // Logged right after launch returns, so this line can appear before the badge has
            // changed.
            Logger2.INSTANCE.info(CountryCodes.concat2("newCartValue is ", str));
        }
    }

    @JavascriptInterface
    @Keep
    public final void initCartValue(String str) {
        // Same tab check and "0" fallback as cartValueChanged. Only the log text differs.
        CartJsInterface cartHolder = this.holder;
        MainScreenActivity screen = cartHolder.screen;
        int selectedTab = MainScreenActivityKt.currentTab(screen);
        if (this.tabIndex == selectedTab) {
            String value;
            if (str == null || StringUtils.isBlank(str)) {
                value = "0";
            } else {
                value = str;
            }
            CartBadgeHelper badgeHelper = cartHolder.badgeHelper;
            // Each call launches its own coroutine, so rapid calls give one badge update each
            // rather than being merged.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(badgeHelper.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCartBadgeValue(badgeHelper, value, null));
            Logger2.INSTANCE.info(CountryCodes.concat2("initialCartValue is ", str));
        }
    }

    @Override
    public final String getName() {
        return "CartInterface";
    }

    @JavascriptInterface
    @Keep
    public final void log(String str) {
    }
}

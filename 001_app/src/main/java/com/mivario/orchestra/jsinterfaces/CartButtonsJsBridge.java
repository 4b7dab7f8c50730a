/*
 * Exposes one JavaScript method: a tap on the check-order button becomes a
 * CheckOrderTappedCoroutine launched on the activity's lifecycle scope. That scope moves the work
 * off the JavaScript thread and ties it to the activity's life. The activity is read from the
 * holder on each call, and getName gives the name under which the bridge is registered.
 */
package com.mivario.orchestra.jsinterfaces;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.annotation.Keep;

import app.mainscreen.MainScreenActivity;

import com.mivario.orchestra.CheckOrderTappedCoroutine;
import com.mivario.orchestra.MainActivity;

import jsbridge.JsBridge;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

import logging.Logger2;

/**
 * Bridge exposed to page JavaScript as "CartButtonsInterface". Calls arrive on the WebView's
 * JavaScript thread, not the UI thread.
 */
public final class CartButtonsJsBridge implements JsBridge {
    public final CartButtonsJsInterface host;

    public CartButtonsJsBridge(CartButtonsJsInterface cartButtonsHost) {
        this.host = cartButtonsHost;
    }

    @JavascriptInterface
    @Keep
    public final void checkOrderTapped() {
        MainActivity mainActivity = this.host.activity;
        // Throws if the host holds no activity, before anything is logged or launched.
        Objects.requireNonNull(mainActivity);
        Logger2.INSTANCE.debug("checkOrderTapped called");
        // The index of the last tab is passed on. With no tabs this is -1.
        int lastIndex = mainActivity.getSections().size() - 1;
        // launch returns at once, so the JavaScript call does not wait for the coroutine to run.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckOrderTappedCoroutine(mainActivity, lastIndex, null));
    }

    @Override
    public final String getName() {
        return "CartButtonsInterface";
    }
}

/*
 * Runnable that picks one of four actions from the kind fixed at construction and applies it to
 * the stored target. Kind 0 is a repeating tick for MainScreenActivity. It calls notifyPageUpdate
 * on the available web views and sends onStopped to the login section or to the content sections,
 * depending on the screen state. It may also start a background relogin, and it reposts itself
 * every 100 ms while the activity is started. Kind 1 passes code 2 and a disconnect message to its
 * target, kind 2 offers it a TIMEOUT IOException, and any other kind runs the wrapped Runnable.
 */
package app.main;

import android.os.Handler;
import android.util.Log;

import com.mivario.mobile.framework.MainScreenPresenter;
import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import app.mainscreen.MainScreenActivity;
import app.section.Section;
import loginsection.LoginSection;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainScreenActivity mainScreenActivity = (MainScreenActivity) target;
                InternalBrowser internalBrowser = mainScreenActivity.fullScreenBrowser;
                if (internalBrowser != null) {
                    CustomizableWebView customizableWebView = internalBrowser.webView;
                    if (customizableWebView == null) {
                        // webView is a late-initialized property, so reaching it unset throws a
                        // descriptive exception instead of a NullPointerException later.
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    customizableWebView.notifyPageUpdate();
                }
                MainScreenPresenter mainScreenPresenter = mainScreenActivity.presenter;
                MainScreenPresenter.ScreenState screenState = mainScreenPresenter.getState();
                screenState.getClass();
                if (screenState == MainScreenPresenter.ScreenState.LOGIN_SPLASH || screenState == MainScreenPresenter.ScreenState.LOGIN_VISIBLE) {
                    LoginSection stateContainer = mainScreenPresenter.loginSection;
                    if (stateContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loginSection");
                        throw null;
                    }
                    stateContainer.onStopped();
                } else if (mainScreenPresenter.getState().isContentState()) {
                    for (Section section : mainScreenPresenter.sections) {
                        section.onStopped();
                    }
                    // Relogin starts only after more than the login-check delay has passed since
                    // startTime. For example, startTime 10000, delay 5000 and now 15001 qualifies.
                    // Resetting startTime to now makes the next attempt wait another full delay.
                    if (mainScreenPresenter.startTime + mainScreenPresenter.view.getLoginCheckDelay() < mainScreenPresenter.clock.currentTimeMillis()) {
                        mainScreenPresenter.startTime = mainScreenPresenter.clock.currentTimeMillis();
                        mainScreenPresenter.tryBackgroundRelogin(false);
                    }
                }
                CustomizableWebView customizableWebView2 = mainScreenActivity.presenterCallbacks.webView;
                if (customizableWebView2 != null) {
                    customizableWebView2.notifyPageUpdate();
                }
                // Reposting this same instance keeps the loop alive; once isStarted is false or
                // the handler is null, the chain of ticks ends.
                if (mainScreenActivity.isStarted) {
                    Handler handler = mainScreenActivity.handler;
                    if (handler != null) {
                        handler.postDelayed(this, 100L);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((r4.n_2) target).a(2, "Service disconnected");
                return;
            case 2:
                if (((m5.j_2) target).b(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            default:
                // Priority 0 is the default level, so the wrapped work runs at default priority
                // whatever the executing thread was set to before.
                android.os.Process.setThreadPriority(0);
                ((Runnable) target).run();
                return;
        }
    }

    /**
     * Fixes kind 3, so run takes the default branch and executes the Runnable.
     */
    public DelayedTask(Runnable runnable) {
        this.kind = 3;
        this.target = runnable;
    }
}

/*
 * Keeps a list of ScreenObservers: hideProgress tells each one onHidden, showEmpty tells each one
 * onShown, and showProgress empties the list instead of notifying anyone.
 */
package app.core2;

import runtime.Intrinsics2;
import app.webview.util.UtilsKt;
import java.util.ArrayList;

public final class ListenerRegistry implements ScreenSubview {

    public final ArrayList listeners = new ArrayList();

    @Override
    public final void showProgress() {
        // After this, an observer must register again before it hears hideProgress or showEmpty.
        this.listeners.clear();
    }

    @Override
    public final void hideProgress() {
        UtilsKt.forEachItem(this.listeners, ListenerInitNotifier.INSTANCE);
    }

    @Override
    public final void addObserver(ScreenObserver listener) {
        Intrinsics2.checkParameter(listener, "listener");
        this.listeners.add(listener);
    }

    @Override
    public final void showEmpty() {
        UtilsKt.forEachItem(this.listeners, ListenerCancelNotifier.INSTANCE);
    }

    @Override
    public final void removeObserver(ScreenObserver listener) {
        Intrinsics2.checkParameter(listener, "listener");
        // ArrayList.remove drops one occurrence, so an observer added twice stays in once.
        this.listeners.remove(listener);
    }
}

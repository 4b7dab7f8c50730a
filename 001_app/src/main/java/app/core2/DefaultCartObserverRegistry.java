/*
 * Keeps cart observers in a list and broadcasts to each one in insertion order. notifyAdded
 * ignores its count and calls onReset, notifyRemoved forwards the count to onChanged, and
 * addDelegate does nothing.
 */
package app.core2;

import java.util.ArrayList;

import app.navbar.TabListener;

import app.webview.util.UtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultCartObserverRegistry implements CartObserverRegistry {
    /**
     * Duplicates are allowed, so an observer added twice is notified twice; nothing is removed
     * except through clearObservers.
     */
    public final ArrayList observers = new ArrayList<>();

    @Override
    public final void addDelegate(TabListener delegate) {
        // no-op
    }

    @Override
    public final void notifyAdded(int count) {
        // The count argument is not passed on; each observer only gets onReset.
        UtilsKt.forEachItem(observers, (Object observer) -> {
            Intrinsics.checkNotNullParameter(observer, "");
            ((CartObserver) observer).onReset();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void notifyRemoved(int count) {
        // Each observer receives the same count through onChanged.
        UtilsKt.forEachItem(observers, (Object observer) -> {
            Intrinsics.checkNotNullParameter(observer, "");
            ((CartObserver) observer).onChanged(count);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void clearObservers() {
        observers.clear();
    }

    @Override
    public final void addObserver(CartObserver cartObserver) {
        observers.add(cartObserver);
    }
}

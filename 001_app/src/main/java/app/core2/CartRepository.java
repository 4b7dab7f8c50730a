/*
 * Holds the current cart count and a list of CartListener callbacks. setCount stores a new value
 * and notifies every listener only when the value differs from the stored one: the very first
 * value goes to onCountAdded and every later change goes to onCountUpdated. getCount reads 0 until
 * a value has been set.
 */
package app.core2;

import java.util.ArrayList;

import app.webview.util.UtilsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CartRepository implements CartRepository2 {
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Null means no count has been received yet, which is how setCount tells a first value from an
     * update.
     */
    public Integer count;

    @Override
    public void setCount(int count) {
        Timber.d(Intrinsics.stringPlus("CartRepo - new cart value is ", count));
        // The comparison unboxes, so it compares numbers rather than references. Example: unset
        // then setCount(3) notifies onCountAdded(3), setCount(3) again does nothing, and
        // setCount(5) notifies onCountUpdated(5).
        if (this.count == null || this.count != count) {
            Timber.d(Intrinsics.stringPlus("CartRepo - notify about a new value ", count));
            if (this.count == null) {
                // The count is stored before listeners run, so a listener that calls getCount
                // already sees the new value.
                this.count = count;
                UtilsKt.forEachItem(listeners, (Object item) -> {
                    CartListener listener = (CartListener) item;
                    Intrinsics.checkNotNullParameter(listener, "");
                    listener.onCountAdded(count);
                    return kotlin.Unit.INSTANCE;
                });
            } else {
                this.count = count;
                UtilsKt.forEachItem(listeners, (Object item) -> {
                    CartListener listener = (CartListener) item;
                    Intrinsics.checkNotNullParameter(listener, "");
                    listener.onCountUpdated(count);
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
    }

    @Override
    public void addListener(CartListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
    }

    @Override
    public void removeCartListener(CartListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    @Override
    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public int getCount() {
        // Before the first setCount this returns 0, which is indistinguishable from a real count
        // of 0.
        return count == null ? 0 : count;
    }
}

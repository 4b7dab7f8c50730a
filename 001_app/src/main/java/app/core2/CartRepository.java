package app.core2;

import java.util.ArrayList;

import app.webview.util.UtilsKt;

public final class CartRepository implements CartRepository2 {
    public final ArrayList listeners = new ArrayList<>();
    public Integer count;

    @Override
    public void setCount(int count) {
        jc.a_2.a.a(r9.i_2.k(count, "CartRepo - new cart value is "));
        if (this.count == null || this.count != count) {
            jc.a_2.a.a(r9.i_2.k(count, "CartRepo - notify about a new value "));
            if (this.count == null) {
                this.count = count;
                UtilsKt.forEachItem(listeners, (Object item) -> {
                    CartListener listener = (CartListener) item;
                    r9.i_2.f(listener, "");
                    listener.onCountAdded(count);
                    return kotlin.Unit.INSTANCE;
                });
            } else {
                this.count = count;
                UtilsKt.forEachItem(listeners, (Object item) -> {
                    CartListener listener = (CartListener) item;
                    r9.i_2.f(listener, "");
                    listener.onCountUpdated(count);
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
    }

    @Override
    public void addListener(CartListener listener) {
        r9.i_2.f(listener, "listener");
        listeners.add(listener);
    }

    @Override
    public void removeCartListener(CartListener listener) {
        r9.i_2.f(listener, "listener");
        listeners.remove(listener);
    }

    @Override
    public void clearCart() {
        listeners.clear();
    }

    @Override
    public int getCount() {
        return count == null ? 0 : count;
    }
}

package app.core2;

import app.webview.RequestInterceptor;
import runtime.Intrinsics2;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects RequestInterceptors in one list that getAll returns itself, so callers see and can
 * change the stored items.
 */
public final class InterceptorList implements ItemListView {

    public final ArrayList interceptors = new ArrayList();

    @Override
    public final void addItem(RequestInterceptor interceptor) {
        this.interceptors.add(interceptor);
    }

    @Override
    public final void setItems(List<? extends RequestInterceptor> interceptors) {
        Intrinsics2.checkParameter(interceptors, "interceptors");
        // setItems appends rather than replaces: two items followed by setItems of three leaves
        // five.
        this.interceptors.addAll(interceptors);
    }

    @Override
    public final ArrayList getAll() {
        return this.interceptors;
    }
}

package app.main;

import com.mivario.mobile.framework.MainScreenPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallback extends app.section.listeners.SectionListener {
    public final MainScreenPresenter presenter;

    public ErrorCallback(MainScreenPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onError(app.webview.error.LoadError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Only a page that failed for want of a network clears the interceptors.
        if (error == app.webview.error.LoadError.NO_NETWORK) {
            this.presenter.interceptorStorage.clear();
        }
    }
}

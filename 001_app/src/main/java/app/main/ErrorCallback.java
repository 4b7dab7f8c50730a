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
        // Only the LoadError constant declared first resets cookies, so reordering the enum
        // changes this.
        if (error.ordinal() == 0) {
            this.presenter.cookieManager.clear();
        }
    }
}

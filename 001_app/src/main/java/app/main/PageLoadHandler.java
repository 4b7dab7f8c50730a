/*
 * A one-shot section listener. On the first page-finished event it runs the presenter's
 * login-check completion, unregisters itself from the host's web engine so later page loads are
 * ignored, and then shows the content state.
 */
package app.main;

import com.mivario.mobile.framework.MainScreenPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class PageLoadHandler extends app.section.listeners.SectionListener {
    public final MainScreenPresenter presenter;
    public final app.section.Section host;

    public PageLoadHandler(app.section.Section host, MainScreenPresenter presenter) {
        this.presenter = presenter;
        this.host = host;
    }

    @Override
    public final void onPageFinished(String url) {
        MainScreenPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(url, "url");
        MainScreenPresenter.finishLoginCheck(presenter);
        host.getWebEngine().removeListener(this);
        presenter.setState(MainScreenPresenter.ScreenState.CONTENT_VISIBLE);
    }
}

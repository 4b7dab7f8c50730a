package app.main;

import com.mivario.mobile.framework.MainScreenPresenter;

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
        r9.i_2.f(url, "url");
        MainScreenPresenter.finishLoginCheck(presenter);
        // Unregisters itself before the state change, so later page loads in the same host do not
        // repeat the login check.
        host.getWebEngine().removeListener(this);
        presenter.setState(MainScreenPresenter.ScreenState.CONTENT_VISIBLE);
    }
}

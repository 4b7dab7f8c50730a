package app.main;

import com.mivario.mobile.framework.MainScreenPresenter;

public final class PageLoadHandler extends listeners.SectionListener {
    public final MainScreenPresenter presenter;
    public final sections.SectionController host;

    public PageLoadHandler(sections.SectionController host, MainScreenPresenter presenter) {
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
        host.listeners().remove(this);
        presenter.setState(MainScreenPresenter.ScreenState.CONTENT_VISIBLE);
    }
}

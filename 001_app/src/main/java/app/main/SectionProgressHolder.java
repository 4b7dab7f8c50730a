package app.main;

import android.view.View;

import com.mivario.mobile.framework.MainScreenPresenter;

import app.login.LoginSectionCallback;
import app.login.SectionProgressProvider;

/**
 * Gives login sections the presenter view's section progress indicator.
 */
public final class SectionProgressHolder implements SectionProgressProvider, LoginSectionCallback {
    public final MainScreenPresenter presenter;

    public SectionProgressHolder(MainScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getProgressView() {
        // This is read on every call, so the current presenter view is used.
        return presenter.view.getSectionProgress();
    }
}

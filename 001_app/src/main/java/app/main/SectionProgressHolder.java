/*
 * Adapts a MainScreenPresenter to the section-progress and login-callback interfaces by forwarding
 * each call to the presenter's current view.
 */
package app.main;

import android.view.View;

import com.mivario.mobile.framework.MainScreenPresenter;

import app.section.LoginSectionCallback;
import app.login.SectionProgressProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionProgressHolder implements SectionProgressProvider, LoginSectionCallback {
    public final MainScreenPresenter presenter;

    public SectionProgressHolder(MainScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getProgressView() {
        // Looked up on each call rather than stored, so it follows whatever view the presenter
        // holds.
        return presenter.view.getSectionProgress();
    }

    /** A page asked for the location: the presenter's view asks the user. */
    @Override
    @SuppressWarnings("unchecked")
    public void requestLocationPermission(String origin, Function1<? super Boolean, Unit> callback) {
        // A function taking any supertype of Boolean also accepts a Boolean, and generics are
        // erased, so this cast changes nothing at runtime.
        presenter.view.requestLocationPermission((Function1<Boolean, Unit>) callback);
    }
}

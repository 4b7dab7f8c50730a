/*
 * Each constructor sets exactly one field and leaves the other null, so whoever receives this
 * callback must check which field is set before using it.
 */
package login;

import com.mivario.mobile.framework.MainScreenPresenter;

import api.AppConfig;
import app.core2.WebChromeDelegate;

/**
 * Carries the presenter to the download handler, or the logged-in user's data to the screen.
 */
public final class LoginRedirector implements WebChromeDelegate.Callbacks {
    public final MainScreenPresenter presenter;
    public final AppConfig userData;

    public LoginRedirector(AppConfig userData) {
        this.presenter = null;
        this.userData = userData;
    }

    public LoginRedirector(MainScreenPresenter presenter) {
        this.presenter = presenter;
        this.userData = null;
    }
}

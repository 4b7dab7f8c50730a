/*
 * Declares how a host drives a login section: the host builds its view and state, sets its
 * callback, registers login listeners, and passes lifecycle, loading and back-press events on to
 * it.
 */
package loginsection;

import android.view.View;

import com.mivario.mobile.framework.MainScreenPresenter;

import app.section.LoginSectionCallback;
import app.state.ViewState;
import sectionevents.SectionLoginListener;

/**
 * The section shown before the content sections; it tells its listeners when the login completes.
 */
public interface LoginSection {
    void addLoginListener(MainScreenPresenter.LoginReadyListener listener);

    void removeLoginListener(SectionLoginListener listener);

    View createView();

    ViewState createState();

    void setCallback(LoginSectionCallback callback);

    void onShow();

    void onResume();

    void onPause();

    /** The 100 ms tick. */
    void onStopped();

    void stopLoading();

    boolean onBackPressed();
}

/*
 * Implements ApiClient by keeping a three-state login flag (unknown, in, out) and passing its
 * changes on to the LoginEventListeners. AppConfig supplies the last-session flag, the
 * persistent-login flag and the saved credentials. reset returns the flag to unknown and drops
 * every listener, so listeners must register again after it.
 */
package app.net;

import api.ApiClient;
import api.AppConfig;

import com.mivario.mobile.framework.data.login.LoginEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The session's login state, as the login checks of the pages report it, told to the login event
 * listeners when it changes: a first "logged in" is onLoggedIn when the user was logged in last
 * time (an existing session), else, like a later one, onLoginSuccessful; "logged out" after logged
 * in is onLoggedOut, then onReLoginRequired with a persistent login; a first "logged out" is
 * onLoginRequired; a failed check is onLoginFailed.
 */
public final class ConfigValidator implements ApiClient {
    public final AppConfig appConfig;
    /**
     * Copy-on-write lets a listener add or remove listeners during a callback without disturbing
     * the loop in progress.
     */
    private final List<LoginEventListener> listeners = new CopyOnWriteArrayList<>();
    /** null while no check has reported. */
    private Boolean loggedIn;

    public ConfigValidator(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public synchronized void setLoggedIn(boolean state) {
        Boolean previous = loggedIn;
        // Reporting the current state again notifies nobody, e.g. true after true. The first
        // report always goes through, because previous is null.
        if (previous != null && previous == state) {
            return;
        }
        loggedIn = state;
        for (LoginEventListener listener : listeners) {
            if (state) {
                // Only the first report after construction or reset can give onLoggedIn or
                // onLoginRequired; later changes give onLoginSuccessful or onLoggedOut.
                if (previous == null && appConfig.isLoginEnabled()) {
                    listener.onLoggedIn();
                } else {
                    listener.onLoginSuccessful();
                }
            } else if (previous == null) {
                listener.onLoginRequired();
            } else {
                listener.onLoggedOut();
                if (appConfig.isPersistentLogin()) {
                    listener.onReLoginRequired();
                }
            }
        }
    }

    @Override
    public void onLoginCheckError() {
        // Leaves loggedIn unchanged, so a failed check is not counted as a state and does not
        // block a later report.
        for (LoginEventListener listener : listeners) {
            listener.onLoginFailed();
        }
    }

    @Override
    public synchronized void reset() {
        loggedIn = null;
        listeners.clear();
    }

    @Override
    public boolean isBackgroundCheck() {
        return false;
    }

    @Override
    public void addListener(LoginEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(LoginEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPersistent(boolean persistent) {
        appConfig.setPersistentLogin(persistent);
    }

    @Override
    public boolean hasSavedLogin() {
        // An empty login or an empty password counts as no saved login.
        return !appConfig.getUsername().isEmpty() && !appConfig.getPassword().isEmpty();
    }
}

/*
 * An interface with no state of its own. Implementations keep whether the user is logged in and
 * the listeners added and removed here; only hasSavedLogin has a default.
 */
package api;

import com.mivario.mobile.framework.data.login.LoginEventListener;

/**
 * The login state: set by the login checks, told to the login event listeners.
 */
public interface ApiClient {
    void setLoggedIn(boolean loggedIn);

    void onLoginCheckError();

    /** Forgets the state and the listeners. */
    void reset();

    boolean isBackgroundCheck();

    void addListener(LoginEventListener listener);

    void removeListener(LoginEventListener listener);

    void setPersistent(boolean persistent);

    /** Whether a login and password are stored to log in again with; a plain check keeps none. */
    default boolean hasSavedLogin() {
        return false;
    }
}

/*
 * Declares accessors only; where the flags and credentials are kept is left to implementations,
 * and setHandler hands them an AppUrlBuilder.
 */
package api;

import app.main.AppUrlBuilder;

/**
 * The login settings and the logged-in user.
 */
public interface AppConfig {
    boolean isLoginEnabled();

    void markLoggedIn();

    String getUserId();

    boolean isPersistentLogin();

    void setPersistentLogin(boolean persistent);

    String getUsername();

    String getPassword();

    void saveLogin(String login, String password);

    void setHandler(AppUrlBuilder handler);
}

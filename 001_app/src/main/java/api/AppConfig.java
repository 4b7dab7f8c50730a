package api;

/**
 * The login settings and the logged-in user.
 */
public interface AppConfig {
    boolean isLoginEnabled();

    void markLoggedIn();

    String getUserId();
}

/*
 * Contract for reading and clearing a saved login, password, previous-login flag and first-launch
 * flag.
 */
package app.credentials;

public interface CredentialStore {

    boolean isFirstLaunch();

    void markLaunched();

    void clearLogin();

    void clearPassword();

    String getPassword();

    String getLogin();

    void clearWasLoggedIn();

    boolean wasLoggedInLastTime();

}

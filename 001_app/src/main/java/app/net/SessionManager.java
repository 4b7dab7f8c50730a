/*
 * Implements AppConfig over the login_info preferences. The login is stored as given, while the
 * password passes through KeystoreCipher when it is written and read. markLoggedIn sets the
 * last-session flag. The persistent flag and the handler live only in memory, so each new instance
 * starts with false and null.
 */
package app.net;

import android.content.SharedPreferences;

import api.AppConfig;
import app.core.KeystoreCipher;
import app.main.AppUrlBuilder;

/**
 * The saved login: login and encrypted password, and whether the user logged in last time, in the
 * "login_info" preferences; the persistent flag comes from the config in use.
 */
public final class SessionManager implements AppConfig {
    public final LoginRedirector storage;
    public final KeystoreCipher cipher;
    public AppUrlBuilder handler;
    /**
     * Volatile, so a flag set on one thread is seen by isPersistentLogin on another without
     * locking.
     */
    private volatile boolean persistentLogin;

    public SessionManager(LoginRedirector storage, KeystoreCipher cipher) {
        this.storage = storage;
        this.cipher = cipher;
    }

    /** Login is on once a user has logged in (markLoggedIn) and until the app's data is cleared. */
    @Override
    public boolean isLoginEnabled() {
        return storage.preferences.getBoolean("wasLoggedInLastTime", false);
    }

    @Override
    public void markLoggedIn() {
        storage.preferences.edit().putBoolean("wasLoggedInLastTime", true).apply();
    }

    /** The saved login names the user. */
    @Override
    public String getUserId() {
        return getUsername();
    }

    @Override
    public boolean isPersistentLogin() {
        return persistentLogin;
    }

    @Override
    public void setPersistentLogin(boolean persistent) {
        this.persistentLogin = persistent;
    }

    @Override
    public String getUsername() {
        return storage.preferences.getString("login", "");
    }

    @Override
    public String getPassword() {
        return cipher.decrypt(storage.preferences.getString("password", ""));
    }

    @Override
    public void saveLogin(String login, String password) {
        SharedPreferences.Editor editor = storage.preferences.edit();
        editor.putString("login", login);
        editor.putString("password", cipher.encrypt(password));
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // getUsername and getPassword see the new values straight after.
        editor.apply();
    }

    @Override
    public void setHandler(AppUrlBuilder handler) {
        this.handler = handler;
    }
}

/*
 * Opens the "login_info" SharedPreferences once, in the given mode, and exposes it for
 * SessionManager to read and write.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preference file that keeps the saved login ("login_info", the file the app's credential
 * store also reads), opened in the given mode.
 */
public final class LoginRedirector {
    public final SharedPreferences preferences;

    public LoginRedirector(Context context, int mode) {
        this.preferences = context.getSharedPreferences("login_info", mode);
    }
}

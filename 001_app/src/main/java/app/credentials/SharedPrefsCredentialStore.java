/*
 * Implements CredentialStore on two private SharedPreferences files, each opened lazily on first
 * use: the first-launch flag goes to orchestra_sp, while login, password and the previous-login
 * flag go to login_info. Clearing stores an empty string or false, the same values passed as
 * defaults when reading, so a cleared entry reads back like an absent one.
 */
package app.credentials;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.LazyKt;

import com.mivario.orchestra.MainActivity;

import kotlin.Lazy;

import runtime.Intrinsics2;

public final class SharedPrefsCredentialStore implements CredentialStore {

    public final Context context;
    public final Lazy loginPrefs;
    public final Lazy orchestraPrefs;

    public SharedPrefsCredentialStore(final MainActivity context) {
        Intrinsics2.checkNotNullParameter(context, "context");
        this.context = context;
        // Neither file is opened here; each Lazy calls its provider only when getValue is first
        // reached.
        orchestraPrefs = LazyKt.lazy(new OrchestraPrefsProvider(this));
        loginPrefs = LazyKt.lazy(new LoginPrefsProvider(this));
    }

    @Override
    public final boolean isFirstLaunch() {
        // Defaults to true, so a fresh install reports a first launch until markLaunched stores
        // false.
        return PreferencesKt.get((SharedPreferences) orchestraPrefs.getValue(), "first_launch_since_sc_fix",
                true).booleanValue();
    }

    @Override
    public final void markLaunched() {
        PreferencesKt.put((SharedPreferences) orchestraPrefs.getValue(), "first_launch_since_sc_fix",
                false);
    }

    @Override
    public final void clearLogin() {
        PreferencesKt.put(getPrefs(), "login", "");
    }

    @Override
    public final void clearPassword() {
        PreferencesKt.put(getPrefs(), "password", "");
    }

    @Override
    public final String getPassword() {
        return PreferencesKt.get(getPrefs(), "password", "");
    }

    @Override
    public final String getLogin() {
        return PreferencesKt.get(getPrefs(), "login", "");
    }

    @Override
    public final void clearWasLoggedIn() {
        PreferencesKt.put(getPrefs(), "wasLoggedInLastTime",
                false);
    }

    @Override
    public final boolean wasLoggedInLastTime() {
        return PreferencesKt.get(getPrefs(), "wasLoggedInLastTime",
                false).booleanValue();
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) loginPrefs.getValue();
    }
}

/*
 * Opens the private SharedPreferences file login_info through the owning store's context when
 * invoked; the store wraps it in a Lazy, so the file is opened only on first access.
 */
package app.credentials;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LoginPrefsProvider extends Lambda implements Function0 {

    public final SharedPrefsCredentialStore owner;

    public LoginPrefsProvider(final SharedPrefsCredentialStore owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // This file holds login, password and wasLoggedInLastTime.
        return owner.context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
    }

}

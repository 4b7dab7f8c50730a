package app.credentials;

import runtime.Lambda2;

import functions.NoArgFunction;

public final class LoginPrefsProvider extends Lambda2 implements NoArgFunction {

    public final SharedPrefsCredentialStore owner;

    public LoginPrefsProvider(final SharedPrefsCredentialStore owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Mode 0 is private mode. This file holds login, password and wasLoggedInLastTime.
        return owner.context.getSharedPreferences("login_info", 0);
    }

}

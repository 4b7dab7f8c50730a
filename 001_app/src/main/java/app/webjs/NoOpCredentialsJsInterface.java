/*
 * Offers the same "auth" name and save_login signature as CredentialsSavingJsInterface but stores
 * nothing.
 */
package app.webjs;

import android.webkit.JavascriptInterface;

import jsbridge.JsBridge;

import runtime.Intrinsics2;

public final class NoOpCredentialsJsInterface implements JsBridge {
    public NoOpCredentialsJsInterface() {
    }

    @Override
    public final String getName() {
        return "auth";
    }

    /**
     * Only the argument checks run; the login and password are then dropped.
     */
    @JavascriptInterface
    public final void save_login(String login, String pass) {
        Intrinsics2.checkNotNullParameter(login, "login");
        Intrinsics2.checkNotNullParameter(pass, "pass");
    }
}

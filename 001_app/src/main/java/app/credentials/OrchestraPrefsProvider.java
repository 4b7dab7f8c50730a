/*
 * Opens the private SharedPreferences file orchestra_sp through the owning store's context when
 * invoked; the store wraps it in a Lazy, so the file is opened only when first needed.
 */
package app.credentials;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OrchestraPrefsProvider extends Lambda implements Function0 {

    public final SharedPrefsCredentialStore owner;

    public OrchestraPrefsProvider(final SharedPrefsCredentialStore owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The first-launch flag lives here, apart from the login file.
        return owner.context.getSharedPreferences("orchestra_sp", Context.MODE_PRIVATE);
    }

}

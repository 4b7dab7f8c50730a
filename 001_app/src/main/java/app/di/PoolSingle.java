/*
 * Creates a SessionManager from a LoginRedirector built on the scope's Android Context and a
 * KeystoreCipher, both made fresh on each call.
 */
package app.di;

import app.core.KeystoreCipher;
import app.net.LoginRedirector;
import app.net.SessionManager;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoolSingle extends Lambda implements Function2 {
    public static final PoolSingle INSTANCE = new PoolSingle();

    public PoolSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The context is obtained from the receiving scope the same way ContextStoreSingle does,
        // and the literals 0 and 1 go unchanged to the two constructors.
        return new SessionManager(new LoginRedirector(androidx.activity.ScopeContext.androidContext(scope), 0), new KeystoreCipher(1));
    }
}

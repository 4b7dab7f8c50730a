/*
 * Creates a ContextStorage around the Android Context that androidContext obtains from the
 * receiving dependency scope, using no caller parameters.
 */
package app.di;

import app.params.Params;
import app.scope.DependencyScope;
import app.storage.ContextStorage;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextStoreSingle extends Lambda implements Function2 {
    public static final ContextStoreSingle INSTANCE = new ContextStoreSingle();

    public ContextStoreSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The same scope context call feeds SplashscreenRepositoryImpl in ContextProviderSingle
        // and LoginRedirector in PoolSingle.
        return new ContextStorage(androidx.activity.ScopeContext.androidContext(scope));
    }
}

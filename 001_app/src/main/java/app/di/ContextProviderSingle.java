/*
 * Creates a SplashscreenRepositoryImpl from the Android Context that androidContext obtains from
 * the receiving dependency scope.
 */
package app.di;

import app.core2.SplashscreenRepositoryImpl;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextProviderSingle extends Lambda implements Function2 {
    public static final ContextProviderSingle INSTANCE = new ContextProviderSingle();

    public ContextProviderSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        // Both arguments are checked for null first, and the parameter list is not read
        // afterwards.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // ContextStoreSingle and PoolSingle take their Context from the scope in the same way.
        return new SplashscreenRepositoryImpl(androidx.activity.ScopeContext.androidContext(scope));
    }
}

/*
 * The CartStorage lookup runs only when this producer is invoked, not when DataSourceDefinitions
 * registers it. CartStorage from CoreDefinitions must therefore be resolvable in that scope at
 * that time, and AppModules lists both modules.
 */
package app.di;

import app.core2.CartStorage;
import router.DefaultRouter;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RouterSingleton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final RouterSingleton INSTANCE = new RouterSingleton();

    public RouterSingleton() {
        super(2);
    }

    /**
     * Builds DefaultRouter from the CartStorage entry registered in CoreDefinitions.
     * DataSourceDefinitions registers this producer for CssInterceptorManager.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookup passes null as both the first and last arguments, and the result is cast
        // straight to CartStorage.
        return new DefaultRouter((CartStorage) scope.get(null, Reflection.getOrCreateKotlinClass(CartStorage.class), null));
    }
}

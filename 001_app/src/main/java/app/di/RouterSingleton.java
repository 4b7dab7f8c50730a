package app.di;

import app.core2.CartStorage;
import router.DefaultRouter;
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
        pb.h_2 scope = (pb.h_2) receiver;
        mb.a_2 params = (mb.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new DefaultRouter((CartStorage) scope.a(null, Reflection.getOrCreateKotlinClass(CartStorage.class), null));
    }
}

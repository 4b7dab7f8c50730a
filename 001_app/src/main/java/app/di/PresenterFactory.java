/*
 * Builds a new CheckoutPresenterImpl on every call from three scope lookups taken in argument
 * order: AppConfig, ApiClient, then CartRepository2. All three are registered in CoreDefinitions.
 * DataSourceDefinitions registers this producer for PluginFactory with a trailing 2.
 */
package app.di;

import api.ApiClient;
import api.AppConfig;
import checkout.CheckoutPresenterImpl;
import app.core2.CartRepository2;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PresenterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // The parameters are null-checked but not passed on.
        Intrinsics.checkNotNullParameter(params, "it");
        return new CheckoutPresenterImpl((AppConfig) scope.get(null, Reflection.getOrCreateKotlinClass(AppConfig.class), null),
                (ApiClient) scope.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null), (CartRepository2) scope.get(null, Reflection.getOrCreateKotlinClass(CartRepository2.class), null));
    }
}

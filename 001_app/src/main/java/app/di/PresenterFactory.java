package app.di;

import api.ApiClient;
import api.AppConfig;
import checkout.CheckoutPresenterImpl;
import app.core2.CartRepository2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PresenterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(2);
    }

    /**
     * Builds CheckoutPresenterImpl from AppConfig, ApiClient and CartRepository2, looked up in
     * that order. All three are registered in CoreDefinitions.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        pb.h_2 scope = (pb.h_2) receiver;
        mb.a_2 params = (mb.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        return new CheckoutPresenterImpl((AppConfig) scope.a(null, Reflection.getOrCreateKotlinClass(AppConfig.class), null),
                (ApiClient) scope.a(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null), (CartRepository2) scope.a(null, Reflection.getOrCreateKotlinClass(CartRepository2.class), null));
    }
}

/*
 * Builds an AppConfigProvider around the AppConfig that the receiving dependency scope resolves,
 * so AppConfig must be registered in that scope before this runs.
 */
package app.di;

import app.context.AppConfigProvider;
import api.AppConfig;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ClientSingle extends Lambda implements Function2 {
    public static final ClientSingle INSTANCE = new ClientSingle();

    public ClientSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The scope lookup passes null for both of its extra arguments. ResolverSingle resolves
        // AppConfig in the same way for its ConfigValidator.
        return new AppConfigProvider((AppConfig) scope.get(null, Reflection.getOrCreateKotlinClass(AppConfig.class), null));
    }
}

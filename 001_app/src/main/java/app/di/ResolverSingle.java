/*
 * Builds a ConfigValidator around the AppConfig resolved from the receiving dependency scope, so
 * AppConfig must be registered where this scope can reach it.
 */
package app.di;

import api.AppConfig;
import app.net.ConfigValidator;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ResolverSingle extends Lambda implements Function2 {
    public static final ResolverSingle INSTANCE = new ResolverSingle();

    public ResolverSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // ClientSingle resolves the same AppConfig type for AppConfigProvider. Both lookups pass
        // null for the scope's first and third arguments.
        return new ConfigValidator((AppConfig) scope.get(null, Reflection.getOrCreateKotlinClass(AppConfig.class), null));
    }
}

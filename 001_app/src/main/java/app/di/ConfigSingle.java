package app.di;

import app.core2.NetworkMonitor;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single definition for NetworkMonitor, which watches the connectivity of the Android context.
 */
public final class ConfigSingle extends Lambda implements Function2 {
    public static final ConfigSingle INSTANCE = new ConfigSingle();

    public ConfigSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The params are not used in construction.
        return new NetworkMonitor(androidx.activity.ScopeContext.androidContext(scope));
    }
}

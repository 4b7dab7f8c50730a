/*
 * Returns a new NetworkMonitor, built without arguments, on each invocation. The scope and
 * parameters are cast and null-checked but never read, and INSTANCE holds no state.
 */
package app.di;

import app.network.NetworkMonitor;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single definition for NetworkMonitor, which has no dependencies.
 */
public final class PreferencesStoreSingle extends Lambda implements Function2 {
    public static final PreferencesStoreSingle INSTANCE = new PreferencesStoreSingle();

    public PreferencesStoreSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        // When either argument is null, the name passed here appears in the NullPointerException
        // message.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Neither the scope nor the params are used in construction.
        return new NetworkMonitor();
    }
}

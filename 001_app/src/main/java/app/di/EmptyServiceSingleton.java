/*
 * Producer that CoreDefinitions registers for BiometricsManager. Each call returns a new
 * DefaultBiometricsManager and takes nothing from the scope or parameters, which are only
 * null-checked.
 */
package app.di;

import biometrics.DefaultBiometricsManager;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyServiceSingleton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final EmptyServiceSingleton INSTANCE = new EmptyServiceSingleton();

    public EmptyServiceSingleton() {
        // Arity 2 matches the scope and parameters pair that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new DefaultBiometricsManager();
    }
}

/*
 * Answers a dependency scope lookup with a new StartupInitializer, built with no arguments and
 * independent of the scope and parameters.
 */
package app.di;

import app.params.Params;
import app.scope.DependencyScope;
import app.startup.StartupInitializer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyServiceSingle extends Lambda implements Function2 {
    public static final EmptyServiceSingle INSTANCE = new EmptyServiceSingle();

    public EmptyServiceSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Each invoke call creates a fresh StartupInitializer, and this function itself keeps no
        // instance between calls.
        return new StartupInitializer();
    }
}

/*
 * Answers a dependency scope lookup with a new InjectionRegistryImpl built without arguments,
 * ignoring the scope and parameters beyond their null checks.
 */
package app.di;

import app.injection.InjectionRegistryImpl;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GeneratorSingle extends Lambda implements Function2 {
    public static final GeneratorSingle INSTANCE = new GeneratorSingle();

    public GeneratorSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        // If either check fails, it throws before the registry is created and names $this$single
        // or it.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // InjectionBucketFactory resolves InjectionRegistry from the scope and reads buckets from it.
        return new InjectionRegistryImpl();
    }
}

/*
 * Looks up an Integer index in the parameters, resolves the InjectionRegistry held in the scope
 * and returns that registry's bucket for the index. Every call does a new registry lookup and a
 * new getBucket call. The shared INSTANCE has no fields, so one object can serve every
 * registration.
 */
package app.di;

import app.injection.InjectionRegistry;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory returning one bucket of the InjectionRegistry from the scope, selected by an Integer
 * parameter.
 */
public final class InjectionBucketFactory extends Lambda implements Function2 {
    public static final InjectionBucketFactory INSTANCE = new InjectionBucketFactory();

    public InjectionBucketFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        // Casting null succeeds, so a null scope or params first fails here, with these names in
        // the NullPointerException message.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "$dstr$index");
        // A null index throws NullPointerException on unboxing, before the registry is resolved.
        int index = ((Number) params.get(Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
        // The index goes to getBucket unchanged, and its result is returned directly.
        return ((InjectionRegistry) scope.get(null, Reflection.getOrCreateKotlinClass(InjectionRegistry.class), null))
            .getBucket(index);
    }
}

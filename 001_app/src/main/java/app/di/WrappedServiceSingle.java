/*
 * Wraps the ConfigListener resolved from the receiving dependency scope in a new AppContextHolder,
 * so a ConfigListener must be registered where this scope can find it.
 */
package app.di;

import app.context.AppContextHolder;
import app.core2.ConfigListener;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WrappedServiceSingle extends Lambda implements Function2 {
    public static final WrappedServiceSingle INSTANCE = new WrappedServiceSingle();

    public WrappedServiceSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookup passes null for the scope's first and third arguments, as every other scope
        // lookup here does.
        return new AppContextHolder((ConfigListener) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigListener.class), null));
    }
}

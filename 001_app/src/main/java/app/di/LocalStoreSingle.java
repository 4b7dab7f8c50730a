/*
 * Answers a dependency scope lookup with a new DefaultCartObserverRegistry built without
 * arguments. The scope and parameter list are checked for null but do not feed into it.
 */
package app.di;

import app.core2.DefaultCartObserverRegistry;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalStoreSingle extends Lambda implements Function2 {
    public static final LocalStoreSingle INSTANCE = new LocalStoreSingle();

    public LocalStoreSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Nothing is cached here, so each invoke call produces a separate registry.
        return new DefaultCartObserverRegistry();
    }
}

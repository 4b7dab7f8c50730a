/*
 * Builds a new ListenerRegistry each time it is invoked and reads nothing from the scope or the
 * parameters. INSTANCE keeps no state, so the same object can be registered anywhere.
 */
package app.di;

import app.core2.ListenerRegistry;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single definition for ListenerRegistry, which has no dependencies.
 */
public final class ListenerRegistrySingle extends Lambda implements Function2 {
    public static final ListenerRegistrySingle INSTANCE = new ListenerRegistrySingle();

    public ListenerRegistrySingle() {
        // super(2) sets the arity to two, matching the receiver and parameters that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Scope and params are only checked for null.
        return new ListenerRegistry();
    }
}

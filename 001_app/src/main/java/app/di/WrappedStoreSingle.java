/*
 * Creates a ConnectionStatusPresenter around the ConnectionStatusView resolved from the receiving
 * dependency scope. That view type must be registered within reach of this scope before the
 * lookup.
 */
package app.di;

import app.context.ConnectionStatusPresenter;
import app.core2.ConnectionStatusView;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WrappedStoreSingle extends Lambda implements Function2 {
    public static final WrappedStoreSingle INSTANCE = new WrappedStoreSingle();

    public WrappedStoreSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // If the scope returns another type, the cast throws ClassCastException here. The
        // parameter list is checked but never read.
        return new ConnectionStatusPresenter((ConnectionStatusView) scope.get(null, Reflection.getOrCreateKotlinClass(ConnectionStatusView.class), null));
    }
}

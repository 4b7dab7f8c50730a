/*
 * Answers a dependency scope lookup with a new FragmentStore built without arguments. The scope
 * and parameters are only checked for null.
 */
package app.di;

import app.core2.FragmentStore;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RepositorySingle extends Lambda implements Function2 {
    public static final RepositorySingle INSTANCE = new RepositorySingle();

    public RepositorySingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Each call makes a distinct FragmentStore, and this function keeps no reference to it.
        return new FragmentStore();
    }
}

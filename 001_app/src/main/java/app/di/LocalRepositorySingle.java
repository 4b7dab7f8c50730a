/*
 * Creates a LocalRepository from the Android context that ScopeContext.androidContext reads from
 * the scope. The parameters are only checked for null. Each invocation builds a new repository,
 * and INSTANCE holds no fields, so it can be shared.
 */
package app.di;

import app.params.Params;
import app.repo.LocalRepository;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single definition for LocalRepository, built from the scope's Android context.
 */
public final class LocalRepositorySingle extends Lambda implements Function2 {
    public static final LocalRepositorySingle INSTANCE = new LocalRepositorySingle();

    public LocalRepositorySingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // A wrong argument type fails with ClassCastException here, before the null checks run.
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The scope must carry an Android context. No other input is used.
        return new LocalRepository(androidx.activity.ScopeContext.androidContext(scope));
    }
}

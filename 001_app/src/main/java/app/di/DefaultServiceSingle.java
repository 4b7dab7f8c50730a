/*
 * Answers a dependency scope lookup with a new SystemClock. Neither the scope nor the parameters
 * feed into the result.
 */
package app.di;

import app.core2.SystemClock;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultServiceSingle extends Lambda implements Function2 {
    public static final DefaultServiceSingle INSTANCE = new DefaultServiceSingle();

    public DefaultServiceSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        // The null checks still run, so a call with a null scope or null parameters throws before
        // any object is built.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new SystemClock();
    }
}

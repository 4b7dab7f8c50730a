/*
 * Answers a dependency scope lookup with a new JsInterfaceList built with no arguments. The scope
 * and parameters are only null-checked.
 */
package app.di;

import app.core2.JsInterfaceList;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultSingle extends Lambda implements Function2 {
    public static final ResultSingle INSTANCE = new ResultSingle();

    public ResultSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // No instance is kept in this function, so each call returns a new JsInterfaceList.
        return new JsInterfaceList();
    }
}

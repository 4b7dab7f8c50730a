/*
 * Koin definition factory that ignores the scope and parameters it is called with and returns the
 * context captured at construction, so every resolution through it yields the very same object.
 */
package app.cb;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import app.params.Params;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

import scope.Scope;

public final class ContextFactory extends Lambda implements Function2 {
    public final Context $context;

    public ContextFactory(Context context) {
        super(2);
        this.$context = context;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Params params = (Params) parameters;
        Intrinsics2.checkParameter(scope, "$this$single");
        Intrinsics2.checkParameter(params, "it");
        return this.$context;
    }
}

package app.cb;

import android.content.Context;

import functions.Function22;

import parameter.Params;

import runtime.Intrinsics2;
import runtime.Lambda2;

import scope.Scope;

/**
 * Returns the captured context on every resolution. The scope and the parameters are only checked,
 * never used.
 */
public final class ContextFactory extends Lambda2 implements Function22 {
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

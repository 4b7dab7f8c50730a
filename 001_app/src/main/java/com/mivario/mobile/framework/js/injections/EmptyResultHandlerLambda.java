/*
 * No-op two-argument callback: given a result string and a ScriptCallback, it does nothing and
 * returns Unit, and it is shared through the single INSTANCE.
 */
package com.mivario.mobile.framework.js.injections;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.injection.ScriptCallback;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class EmptyResultHandlerLambda extends Lambda implements Function2 {
    public static final EmptyResultHandlerLambda INSTANCE = new EmptyResultHandlerLambda();

    public EmptyResultHandlerLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object result, Object callback) {
        // Arguments of any other type fail these casts with ClassCastException before anything
        // else runs.
        String str = (String) result;
        ScriptCallback scriptCallback = (ScriptCallback) callback;
        Intrinsics2.checkParameter(str, "$noName_0");
        Intrinsics2.checkParameter(scriptCallback, "$noName_1");
        return Unit.INSTANCE;
    }
}

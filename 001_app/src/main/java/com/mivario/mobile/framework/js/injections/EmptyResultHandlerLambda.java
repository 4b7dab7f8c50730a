package com.mivario.mobile.framework.js.injections;

import base.Unit2;

import functions.Function22;

import app.injection.ScriptCallback;

import runtime.Intrinsics2;
import runtime.Lambda2;

public final class EmptyResultHandlerLambda extends Lambda2 implements Function22 {
    /**
     * Holds no state, so this one instance serves every caller.
     */
    public static final EmptyResultHandlerLambda INSTANCE = new EmptyResultHandlerLambda();

    public EmptyResultHandlerLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object result, Object callback) {
        String str = (String) result;
        ScriptCallback scriptCallback = (ScriptCallback) callback;
        Intrinsics2.checkParameter(str, "$noName_0");
        Intrinsics2.checkParameter(scriptCallback, "$noName_1");
        return Unit2.instance;
    }
}

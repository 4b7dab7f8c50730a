package com.mivario.mobile.framework.js.injections;

import androidx.annotation.Keep;

import base.Unit2;

import functions.Function22;

import app.injection.ScriptCallback;

public final class JsInjectionKt {
    /**
     * Shared handler for script results that ignores both the string result and the callback.
     */
    @Keep
    private static final Function22<String, ScriptCallback, Unit2> EmptyResultHandler = EmptyResultHandlerLambda.INSTANCE;

    public static final Function22<String, ScriptCallback, Unit2> getEmptyResultHandler() {
        return EmptyResultHandler;
    }
}

/*
 * Exposes the shared no-op script result handler through a getter; every call returns the same
 * EmptyResultHandlerLambda.INSTANCE.
 */
package com.mivario.mobile.framework.js.injections;

import androidx.annotation.Keep;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.injection.ScriptCallback;

public final class JsInjectionKt {
    @Keep
    private static final Function2<String, ScriptCallback, Unit> EmptyResultHandler = EmptyResultHandlerLambda.INSTANCE;

    public static final Function2<String, ScriptCallback, Unit> getEmptyResultHandler() {
        return EmptyResultHandler;
    }
}

/*
 * Offers one shared do-nothing callback for script results; it only rejects a null result string
 * or null ScriptCallback and returns Unit.
 */
package com.mivario.orchestra;

import kotlin.jvm.functions.Function2;
import app.injection.ScriptCallback;
import kotlin.Unit;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class NoOpResultHandler extends Lambda implements Function2 {
    public static final NoOpResultHandler INSTANCE;

    static {
        INSTANCE = new NoOpResultHandler();
    }

    public NoOpResultHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object result, Object handler) {
        // Non-String or non-ScriptCallback arguments fail on these casts with ClassCastException.
        this.invoke(((String)result), ((ScriptCallback)handler));
        return Unit.INSTANCE;
    }

    public final void invoke(String s, ScriptCallback handler) {
        Intrinsics2.checkNotNullParameter(s, "result");
        Intrinsics2.checkNotNullParameter(handler, "handler");
    }
}

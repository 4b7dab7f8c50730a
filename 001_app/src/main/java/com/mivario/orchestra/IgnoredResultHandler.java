/*
 * Provides a shared, stateless two-argument callback that accepts a script result string and a
 * ScriptCallback and does nothing with them beyond null checks.
 */
package com.mivario.orchestra;

import kotlin.jvm.functions.Function2;
import app.injection.ScriptCallback;
import kotlin.Unit;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class IgnoredResultHandler extends Lambda implements Function2 {
    public static final IgnoredResultHandler INSTANCE;

    static {
        // One instance is enough because the class holds no state.
        INSTANCE = new IgnoredResultHandler();
    }

    public IgnoredResultHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Arguments of other types make the casts throw ClassCastException; the result is always
        // Unit.INSTANCE.
        this.invoke(((String)first), ((ScriptCallback)second));
        return Unit.INSTANCE;
    }

    public final void invoke(String result, ScriptCallback callback) {
        // A null result or callback throws here; otherwise both are dropped.
        Intrinsics2.checkNotNullParameter(result, "<anonymous parameter 0>");
        Intrinsics2.checkNotNullParameter(callback, "<anonymous parameter 1>");
    }
}

/*
 * Supplies a single shared callback for script results whose only work is rejecting null
 * arguments; the string and ScriptCallback it receives are otherwise discarded.
 */
package com.mivario.orchestra;

import kotlin.jvm.functions.Function2;
import app.injection.ScriptCallback;
import kotlin.Unit;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class IgnoredStringHandler extends Lambda implements Function2 {
    public static final IgnoredStringHandler INSTANCE;

    static {
        // Stateless, so every caller can share this one instance.
        INSTANCE = new IgnoredStringHandler();
    }

    public IgnoredStringHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Other argument types fail here with ClassCastException; the return value is always
        // Unit.INSTANCE.
        this.invoke(((String)first), ((ScriptCallback)second));
        return Unit.INSTANCE;
    }

    public final void invoke(String result, ScriptCallback callback) {
        // Null in either argument throws here; nothing else is done with them.
        Intrinsics2.checkNotNullParameter(result, "<anonymous parameter 0>");
        Intrinsics2.checkNotNullParameter(callback, "<anonymous parameter 1>");
    }
}

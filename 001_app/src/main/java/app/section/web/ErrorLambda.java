/*
 * Per-listener callback that reports a load error, with its code and message, to each
 * SectionListener it is run over.
 */
package app.section.web;

import app.section.listeners.SectionListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class ErrorLambda extends Lambda implements Function1 {

    public final String message;
    public final int code;

    public ErrorLambda(String message, int code) {
        super(1);
        this.message = message;
        this.code = code;
    }

    @Override
    public final Object invoke(Object thisObj) {
        SectionListener listener = (SectionListener) thisObj;
        Intrinsics2.checkParameter(listener, "it");
        String m = message;
        int c = code;
        // The constructor takes message then code, but onReceivedError takes code then message, so
        // keep this argument order.
        listener.onReceivedError(c, m);
        return Unit.INSTANCE;
    }
}

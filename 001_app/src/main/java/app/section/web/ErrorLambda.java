package app.section.web;

import app.section.listeners.SectionListener;

import base.Unit2;

import functions.OneArgFunction;

import runtime.Intrinsics2;
import runtime.Lambda2;

/**
 * Forwards one load error to each listener. The constructor takes the message first, but
 * onReceivedError takes the code first.
 */
public final class ErrorLambda extends Lambda2 implements OneArgFunction {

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
        listener.onReceivedError(c, m);
        return Unit2.INSTANCE;
    }
}

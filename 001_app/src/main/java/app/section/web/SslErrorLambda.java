package app.section.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import app.section.listeners.SectionListener;

import base.Unit2;

import functions.OneArgFunction;

import runtime.Intrinsics2;
import runtime.Lambda2;

/**
 * Per-listener callback for one SSL error, holding the SslError together with its SslErrorHandler.
 * Both fields are checked on every call.
 */
public final class SslErrorLambda extends Lambda2 implements OneArgFunction {

    public final SslError error;
    public final SslErrorHandler handler;

    public SslErrorLambda(SslError error, SslErrorHandler handler) {
        super(1);
        this.error = error;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object object) {
        SectionListener it = (SectionListener) object;
        Intrinsics2.checkParameter(it, "it");
        Intrinsics2.checkParameter(error, "error");
        Intrinsics2.checkParameter(handler, "handler");
        return Unit2.INSTANCE;
    }
}

/*
 * Per-listener callback carrying an SSL error and its handler to each SectionListener it is run
 * over.
 */
package app.section.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import app.section.listeners.SectionListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

public final class SslErrorLambda extends Lambda implements Function1 {

    public final SslError error;
    public final SslErrorHandler handler;

    public SslErrorLambda(SslError error, SslErrorHandler handler) {
        super(1);
        this.error = error;
        this.handler = handler;
    }

    /**
     * invoke passes the listener, error and handler to Intrinsics2.checkParameter and returns
     * Unit.INSTANCE as the function result.
     */
    @Override
    public final Object invoke(Object object) {
        SectionListener it = (SectionListener) object;
        Intrinsics2.checkParameter(it, "it");
        Intrinsics2.checkParameter(error, "error");
        Intrinsics2.checkParameter(handler, "handler");
        return Unit.INSTANCE;
    }
}

package app.section.web;

import android.webkit.HttpAuthHandler;

import app.section.listeners.SectionListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;

/**
 * Per-listener callback for an HTTP auth request, holding that request's HttpAuthHandler. It
 * returns Unit.INSTANCE to satisfy the function interface.
 */
public final class HttpAuthLambda extends Lambda implements Function1 {

    public final HttpAuthHandler handler;

    public HttpAuthLambda(HttpAuthHandler authHandler, String host, String realm) {
        super(1);
        handler = authHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        SectionListener it = (SectionListener) obj;
        Intrinsics2.checkParameter(it, "it");
        Intrinsics2.checkParameter(handler, "handler");
        return Unit.INSTANCE;
    }
}

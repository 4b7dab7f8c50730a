/*
 * Creates a new WebViewEventDispatcher with no arguments each time it is invoked. The shared
 * INSTANCE keeps no state, so registering it in several places behaves the same.
 */
package app.di;

import app.core2.WebViewEventDispatcher;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single definition for WebViewEventDispatcher, built with no arguments.
 */
public final class WebViewEventDispatcherSingle extends Lambda implements Function2 {
    public static final WebViewEventDispatcherSingle INSTANCE = new WebViewEventDispatcherSingle();

    public WebViewEventDispatcherSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // A wrong argument type fails with ClassCastException here. A null argument fails at the
        // checks below.
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Scope and params are only checked for null and never read.
        return new WebViewEventDispatcher();
    }
}

/*
 * Builds a WebViewManager from four instances resolved in the same scope: the API client, the
 * native URL handler, the event listeners and the screen subview. Nothing is taken from the
 * parameters. Every call resolves all four again, so the result reflects whatever the scope holds
 * at that moment.
 */
package app.di;

import app.core2.NativeUrlHandler;
import app.core2.ScreenSubview;
import app.core2.WebViewEventListeners;
import app.core2.WebViewManager;
import api.ApiClient;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Single definition for WebViewManager, which takes four dependencies from the scope.
 */
public final class WebViewManagerSingle extends Lambda implements Function2 {
    /**
     * This single shared instance has no fields, so it can be handed to the container wherever
     * WebViewManager is registered.
     */
    public static final WebViewManagerSingle INSTANCE = new WebViewManagerSingle();

    public WebViewManagerSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        // A null scope or params fails here, before any of the four lookups runs.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Arguments resolve left to right: ApiClient, NativeUrlHandler, WebViewEventListeners,
        // then ScreenSubview. The first failing lookup stops the rest, and every type must be
        // resolvable from this scope.
        return new WebViewManager(
            (ApiClient) scope.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null),
            (NativeUrlHandler) scope.get(null, Reflection.getOrCreateKotlinClass(NativeUrlHandler.class), null),
            (WebViewEventListeners) scope.get(null, Reflection.getOrCreateKotlinClass(WebViewEventListeners.class), null),
            (ScreenSubview) scope.get(null, Reflection.getOrCreateKotlinClass(ScreenSubview.class), null)
        );
    }
}

/*
 * Wraps the NativeUrlHandler resolved from the receiving dependency scope in a new
 * NativeUrlProvider, so NativeUrlHandler must be registered where this scope can find it.
 */
package app.di;

import app.context.NativeUrlProvider;
import app.core2.NativeUrlHandler;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DelegateSingle extends Lambda implements Function2 {
    public static final DelegateSingle INSTANCE = new DelegateSingle();

    public DelegateSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        // The check messages name the receiver $this$single and the parameter list it, and that
        // name appears in the exception if either argument is null.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // WebViewManagerSingle resolves the same NativeUrlHandler type, so both receive whatever the
        // scope supplies for it.
        return new NativeUrlProvider((NativeUrlHandler) scope.get(null, Reflection.getOrCreateKotlinClass(NativeUrlHandler.class), null));
    }
}

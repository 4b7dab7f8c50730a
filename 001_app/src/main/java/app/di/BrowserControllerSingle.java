/*
 * Returns the WebDependencies stored in the static AppModules.browserController field to a
 * dependency scope. Nothing is built here, so that field must be assigned before the first lookup.
 */
package app.di;

import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrowserControllerSingle extends Lambda implements Function2 {
    public static final BrowserControllerSingle INSTANCE = new BrowserControllerSingle();

    public BrowserControllerSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        WebDependencies browserController = AppModules.browserController;
        if (browserController != null) {
            return browserController;
        }
        // Reached only when the field is null. This call throws, and the throw null after it only
        // lets the method compile without a return.
        Intrinsics.throwUninitializedPropertyAccessException("browserController");
        throw null;
    }
}

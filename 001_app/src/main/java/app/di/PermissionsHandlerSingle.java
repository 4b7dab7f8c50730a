/*
 * Wraps the HolderContract.Client stored in the static AppModules.permissionsHandler field in a
 * new CollectionHolder. That field must be assigned before the dependency scope first calls
 * invoke.
 */
package app.di;

import app.core2.CollectionHolder;
import app.core2.HolderContract;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionsHandlerSingle extends Lambda implements Function2 {
    public static final PermissionsHandlerSingle INSTANCE = new PermissionsHandlerSingle();

    public PermissionsHandlerSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The field is read once into a local, so the null test and the constructor use the same
        // value.
        HolderContract.Client listener = AppModules.permissionsHandler;
        if (listener != null) {
            return new CollectionHolder(listener);
        }
        // Runs only for a null field and always throws.
        Intrinsics.throwUninitializedPropertyAccessException("permissionsHandler");
        throw null;
    }
}

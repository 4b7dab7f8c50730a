/*
 * Builds an IdData from an integer id taken from the caller's parameters and the StorageBackend
 * resolved from the receiving dependency scope. Each call returns a new IdData.
 */
package app.di;

import app.data.IdData;
import app.params.Params;
import app.scope.DependencyScope;
import app.storage.StorageBackend;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class IdDataFactory extends Lambda implements Function2 {
    public static final IdDataFactory INSTANCE = new IdDataFactory();

    public IdDataFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "$dstr$id");
        // The value is cast to Number and read with intValue, so 7 gives id 7. A value that is not
        // a Number throws ClassCastException.
        return new IdData(
            ((Number) params.get(Reflection.getOrCreateKotlinClass(Integer.class))).intValue(),
            (StorageBackend) scope.get(null, Reflection.getOrCreateKotlinClass(StorageBackend.class), null)
        );
    }
}

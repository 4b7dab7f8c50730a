/*
 * Builds a FileData from a filename taken from the caller's parameters and the StorageBackend that
 * the receiving dependency scope resolves. Each call yields a new FileData.
 */
package app.di;

import app.data.FileData;
import app.params.Params;
import app.scope.DependencyScope;
import app.storage.StorageBackend;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FileDataFactory extends Lambda implements Function2 {
    public static final FileDataFactory INSTANCE = new FileDataFactory();

    public FileDataFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // The value params.get returns for String is cast, so a value of another type throws
        // ClassCastException. IdDataFactory resolves the same StorageBackend.
        Intrinsics.checkNotNullParameter(params, "$dstr$filename");
        return new FileData(
            (String) params.get(Reflection.getOrCreateKotlinClass(String.class)),
            (StorageBackend) scope.get(null, Reflection.getOrCreateKotlinClass(StorageBackend.class), null)
        );
    }
}

/*
 * Returns the section at a caller-given index of the CartStorage resolved from the receiving
 * dependency scope, instead of building a new object.
 */
package app.di;

import app.core2.CartStorage;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class IndexedFactory extends Lambda implements Function2 {
    public static final IndexedFactory INSTANCE = new IndexedFactory();

    public IndexedFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "$dstr$index");
        // The index is read from the parameters as a Number narrowed to int. Passing 2 asks
        // getSection for section 2, and range handling lies with getSection.
        int index = ((Number) params.get(Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
        return ((CartStorage) scope.get(null, Reflection.getOrCreateKotlinClass(CartStorage.class), null))
            .getSection(index);
    }
}

/*
 * Builds a UrlData from a url string taken from the caller's parameters. Unlike FileDataFactory,
 * it resolves nothing from the dependency scope.
 */
package app.di;

import app.data.UrlData;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UrlDataFactory extends Lambda implements Function2 {
    public static final UrlDataFactory INSTANCE = new UrlDataFactory();

    public UrlDataFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "$dstr$url");
        // The value params.get returns for String is cast, so a non-String value throws
        // ClassCastException before UrlData is built.
        return new UrlData((String) params.get(Reflection.getOrCreateKotlinClass(String.class)));
    }
}

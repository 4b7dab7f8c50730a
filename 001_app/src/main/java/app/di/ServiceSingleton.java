/*
 * Producer that CoreDefinitions registers for ConfigListener and, through secondaryTypes, for
 * MenuActionHandler. Each call returns a new ConfigPresenter and reads nothing from the scope or
 * parameters.
 */
package app.di;

import app.core2.ConfigPresenter;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceSingleton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ServiceSingleton INSTANCE = new ServiceSingleton();

    public ServiceSingleton() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters must be non-null even though they are unused.
        Intrinsics.checkNotNullParameter(params, "it");
        return new ConfigPresenter();
    }
}

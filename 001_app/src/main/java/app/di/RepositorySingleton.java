/*
 * Producer that CoreDefinitions registers for WebChromeDelegate. Each call returns a new
 * DownloadDelegateHost and uses neither the scope nor the parameters beyond their null checks.
 */
package app.di;

import app.core2.DownloadDelegateHost;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.internal.Intrinsics;

public final class RepositorySingleton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final RepositorySingleton INSTANCE = new RepositorySingleton();

    public RepositorySingleton() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        // The check labels name a single receiver, matching the trailing 1 this producer is
        // registered with.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new DownloadDelegateHost();
    }
}

package app.di;

import app.core2.DownloadDelegateHost;
import kotlin.jvm.internal.Intrinsics;

public final class RepositorySingleton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final RepositorySingleton INSTANCE = new RepositorySingleton();

    public RepositorySingleton() {
        super(2);
    }

    /**
     * Returns a new DownloadDelegateHost with no scope lookups. CoreDefinitions registers it for
     * WebChromeDelegate.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        pb.h_2 scope = (pb.h_2) receiver;
        mb.a_2 params = (mb.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new DownloadDelegateHost();
    }
}

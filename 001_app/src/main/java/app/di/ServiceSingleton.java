package app.di;

import app.core2.ConfigPresenter;

public final class ServiceSingleton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ServiceSingleton INSTANCE = new ServiceSingleton();

    public ServiceSingleton() {
        super(2);
    }

    /**
     * Returns a new ConfigPresenter with no lookups. CoreDefinitions registers it for both
     * ConfigListener and MenuActionHandler.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        pb.h_2 scope = (pb.h_2) receiver;
        mb.a_2 params = (mb.a_2) parameters;
        r9.i_2.f(scope, "$this$single");
        r9.i_2.f(params, "it");
        return new ConfigPresenter();
    }
}

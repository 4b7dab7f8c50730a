package app.di;

import biometrics.DefaultBiometricsManager;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyServiceSingleton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final EmptyServiceSingleton INSTANCE = new EmptyServiceSingleton();

    public EmptyServiceSingleton() {
        super(2);
    }

    /**
     * Takes nothing from scope and returns a new DefaultBiometricsManager. CoreDefinitions
     * registers it for BiometricsManager.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        pb.h_2 scope = (pb.h_2) receiver;
        mb.a_2 params = (mb.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new DefaultBiometricsManager();
    }
}

package app.di;

import app.injection.InjectionRegistry;
import app.injection.InjectionRepository;
import app.checkout.CheckoutBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ActivityPresenterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ActivityPresenterFactory INSTANCE = new ActivityPresenterFactory();

    public ActivityPresenterFactory() {
        super(2);
    }

    /**
     * Builds CheckoutBuilder (the SectionsBuilder) from three scope lookups taken left to right: the activity
     * type, InjectionRegistry, then InjectionRepository. Each of them must be registered in the
     * modules list.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        pb.h_2 scope = (pb.h_2) receiver;
        mb.a_2 params = (mb.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        return new CheckoutBuilder((androidx.appcompat.app.AppCompatActivity) scope.a(null, Reflection.getOrCreateKotlinClass(androidx.appcompat.app.AppCompatActivity.class), null),
                (InjectionRegistry) scope.a(null, Reflection.getOrCreateKotlinClass(InjectionRegistry.class), null), (InjectionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(InjectionRepository.class), null));
    }
}

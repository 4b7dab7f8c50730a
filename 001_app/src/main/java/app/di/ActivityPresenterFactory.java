/*
 * Produces a new SectionsBuilderImpl each time it is invoked, filling its three constructor
 * arguments from the scope it receives. DataSourceDefinitions registers it for SectionsBuilder
 * with a trailing 2. Its dependencies come from three different modules: AppCompatActivity from
 * ActivityFactoryDefinition, InjectionRegistry from CoreDefinitions and InjectionRepository from
 * DataSourceDefinitions.
 */
package app.di;

import app.injection.InjectionRegistry;
import app.injection.InjectionRepository;
import app.checkout.SectionsBuilderImpl;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ActivityPresenterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * The one shared instance, which DataSourceDefinitions passes into the SectionsBuilder
     * definition.
     */
    public static final ActivityPresenterFactory INSTANCE = new ActivityPresenterFactory();

    public ActivityPresenterFactory() {
        super(2);
    }

    /**
     * Builds the SectionsBuilder from three scope lookups taken left to right: the activity
     * type, InjectionRegistry, then InjectionRepository. Each of them must be registered in the
     * modules list.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // The parameters are only null-checked. Nothing from them reaches the builder.
        Intrinsics.checkNotNullParameter(params, "it");
        return new SectionsBuilderImpl((androidx.appcompat.app.AppCompatActivity) scope.get(null, Reflection.getOrCreateKotlinClass(androidx.appcompat.app.AppCompatActivity.class), null),
                (InjectionRegistry) scope.get(null, Reflection.getOrCreateKotlinClass(InjectionRegistry.class), null), (InjectionRepository) scope.get(null, Reflection.getOrCreateKotlinClass(InjectionRepository.class), null));
    }
}

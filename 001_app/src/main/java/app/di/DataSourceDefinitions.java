/*
 * Adds four root-scope bindings to the module it receives. InjectionRepository and
 * CssInterceptorManager go through createBoundHandler, while SectionsBuilder and PluginFactory are
 * wrapped definitions stored with saveMapping. The producers for the two wrapped types build
 * SectionsBuilderImpl and CheckoutPresenterImpl from entries registered in other modules.
 * CssInterceptorManager is produced by RouterSingleton from CartStorage, and a single
 * createdAtStart reading gates both eager-set additions.
 */
package app.di;

import plugin.PluginFactory;
import app.injection.InjectionRepository;
import app.builder.SectionsBuilder;
import css.CssInterceptorManager;

import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DataSourceDefinitions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DataSourceDefinitions INSTANCE = new DataSourceDefinitions();

    public DataSourceDefinitions() {
        super(1);
    }

    /**
     * Registers presenters and the router in the root scope. InjectionRepository and Router use a
     * trailing 1 and can join the eager set. The two presenters use a trailing 2 and go straight to
     * saveMapping.
     */
    @Override
    public final Object invoke(Object receiver) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        kotlin.reflect.KClass injectionRepositoryType = Reflection.getOrCreateKotlinClass(InjectionRepository.class);
        org.koin.core.qualifier.Qualifier rootScope = app.koin.KoinSetup.rootQualifier;
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        definition.BeanDefinition injectionRepositoryDefinition = new definition.BeanDefinition<>(rootScope, injectionRepositoryType, serviceFactory, 1);
        factory.BoundHandler injectionRepositoryFactory = app.main.StringHelper.createBoundHandler(injectionRepositoryDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(injectionRepositoryDefinition.primaryType, null, rootScope), false);
        // The eager set is created before any check, even when createdAtStart is false and nothing
        // is added to it.
        HashSet eagerInstances = new instance.EagerInstances(module);
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            eagerInstances.add(injectionRepositoryFactory);
        }
        // The locals are named activityPresenter, but the key type is SectionsBuilder, and
        // ActivityPresenterFactory is the producer.
        kotlin.reflect.KClass activityPresenterType = Reflection.getOrCreateKotlinClass(SectionsBuilder.class);
        ActivityPresenterFactory activityPresenterFactory = ActivityPresenterFactory.INSTANCE;
        definition.BeanDefinition activityPresenterDefinition = new definition.BeanDefinition<>(rootScope, activityPresenterType, activityPresenterFactory, 2);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(activityPresenterDefinition.primaryType, null, rootScope), new jb.a_2<>(activityPresenterDefinition));
        // Likewise, the key type is PluginFactory while the producer, PresenterFactory, returns a
        // CheckoutPresenterImpl.
        kotlin.reflect.KClass checkoutPresenterType = Reflection.getOrCreateKotlinClass(PluginFactory.class);
        PresenterFactory presenterFactory = PresenterFactory.INSTANCE;
        definition.BeanDefinition checkoutPresenterDefinition = new definition.BeanDefinition<>(rootScope, checkoutPresenterType, presenterFactory, 2);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(checkoutPresenterDefinition.primaryType, null, rootScope), new jb.a_2<>(checkoutPresenterDefinition));
        // routerType holds CssInterceptorManager. RouterSingleton's CartStorage lookup runs when
        // the producer is invoked, not during this registration.
        kotlin.reflect.KClass routerType = Reflection.getOrCreateKotlinClass(CssInterceptorManager.class);
        RouterSingleton routerSingleton = RouterSingleton.INSTANCE;
        definition.BeanDefinition routerDefinition = new definition.BeanDefinition<>(rootScope, routerType, routerSingleton, 1);
        factory.BoundHandler routerFactory = app.main.StringHelper.createBoundHandler(routerDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(routerDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(routerFactory);
        }
        return kotlin.Unit.INSTANCE;
    }
}

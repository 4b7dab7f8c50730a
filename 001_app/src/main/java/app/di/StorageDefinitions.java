package app.di;

import app.core2.WebViewEventDispatcher;
import app.core2.WebViewEventListeners;
import app.tabbar.TabBarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;

public final class StorageDefinitions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final StorageDefinitions INSTANCE = new StorageDefinitions();

    public StorageDefinitions() {
        super(1);
    }

    /**
     * TabBarView uses a trailing 2 and goes straight to saveMapping. BrowserController and
     * WebViewEventDispatcher use a trailing 1, and the dispatcher is also registered under three
     * listener types.
     */
    @Override
    public final Object invoke(Object receiver) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        kotlin.reflect.KClass tabBarViewType = Reflection.getOrCreateKotlinClass(TabBarView.class);
        org.koin.core.qualifier.Qualifier rootScope = app.koin.KoinSetup.rootQualifier;
        BottomTabBarFactory bottomTabBarFactory = BottomTabBarFactory.INSTANCE;
        definition.BeanDefinition tabBarViewDefinition = new definition.BeanDefinition<>(rootScope, tabBarViewType, bottomTabBarFactory, 2);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(tabBarViewDefinition.primaryType, null, rootScope), new jb.a_2<>(tabBarViewDefinition));
        kotlin.reflect.KClass browserControllerType = Reflection.getOrCreateKotlinClass(WebDependencies.class);
        BrowserControllerSingle browserControllerSingle = BrowserControllerSingle.INSTANCE;
        definition.BeanDefinition browserControllerDefinition = new definition.BeanDefinition<>(rootScope, browserControllerType, browserControllerSingle, 1);
        factory.BoundHandler browserControllerFactory = app.main.StringHelper.createBoundHandler(browserControllerDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(browserControllerDefinition.primaryType, null, rootScope), false);
        HashSet eagerInstances = new instance.EagerInstances(module);
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            eagerInstances.add(browserControllerFactory);
        }
        kotlin.reflect.KClass eventDispatcherType = Reflection.getOrCreateKotlinClass(WebViewEventDispatcher.class);
        WebViewEventDispatcherSingle webViewEventDispatcherSingle = WebViewEventDispatcherSingle.INSTANCE;
        definition.BeanDefinition eventDispatcherDefinition = new definition.BeanDefinition<>(rootScope, eventDispatcherType, webViewEventDispatcherSingle, 1);
        // Kept in a local typed BeanInstance so that its definition can be extended and the same factory
        // registered again for each listener type.
        instance.BeanInstance eventDispatcherFactory = app.main.StringHelper.createBoundHandler(eventDispatcherDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(eventDispatcherDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(eventDispatcherFactory);
        }
        // the same instance is also bound to each listener type
        kotlin.reflect.KClass[] listenerTypes = {Reflection.getOrCreateKotlinClass(WebViewEventListeners.class), Reflection.getOrCreateKotlinClass(WebViewEventListeners.DialogListener.class), Reflection.getOrCreateKotlinClass(WebViewEventListeners.PageListener.class)};
        definition.BeanDefinition eventDispatcherBean = eventDispatcherFactory.definition;
        Collection secondaryTypes = eventDispatcherBean.secondaryTypes;
        Intrinsics.checkNotNullParameter(secondaryTypes, "<this>");
        // With no existing entries in secondaryTypes the capacity is 0 + 3 = 3. Old entries come first, then
        // the three listener types in array order.
        int boundTypesCapacity = secondaryTypes.size() + listenerTypes.length;
        ArrayList boundTypes = new ArrayList<>(boundTypesCapacity);
        boundTypes.addAll(secondaryTypes);
        boundTypes.addAll(ArraysKt.asList(listenerTypes));
        eventDispatcherBean.secondaryTypes = boundTypes;
        // Each listener type is registered separately, in array order, with the same factory. A
        // type added to listenerTypes is picked up both by secondaryTypes and by this loop.
        for (kotlin.reflect.KClass listenerType : listenerTypes) {
            definition.BeanDefinition boundEventDispatcherBean = eventDispatcherFactory.definition;
            module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(listenerType, boundEventDispatcherBean.qualifier, boundEventDispatcherBean.scopeQualifier), eventDispatcherFactory);
        }
        return kotlin.Unit.INSTANCE;
    }
}

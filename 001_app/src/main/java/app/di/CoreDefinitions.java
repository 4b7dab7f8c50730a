/*
 * Fills the module it receives with the app's core root-scope bindings, one block per type in a
 * fixed sequence. Each block looks up the KClass and builds a BeanDefinition around a shared
 * producer object. It then either hands that definition to createBoundHandler (trailing 1) or
 * wraps it and stores it with saveMapping (trailing 2). Every primary key is built by indexKey
 * from the type, a null qualifier and KoinSetup.rootQualifier, and all trailing-1 blocks share one
 * eager set and one createdAtStart reading. ConfigListener and PreferencesStore are also stored
 * under extra types, by widening their definition's secondaryTypes and saving the same handler
 * under each new key.
 */
package app.di;

import api.ApiClient;
import api.AppConfig;
import biometrics.BiometricsManager;
import app.config.ConfigManager;
import app.core2.CartObserverRegistry;
import app.core2.CartRepository2;
import app.core2.CartStorage;
import app.core2.Clock;
import app.core2.ConfigListener;
import app.core2.ConnectionStatusView;
import app.core2.ContentStore;
import app.core2.ItemCollection;
import app.core2.ItemListView;
import app.core2.MenuActionHandler;
import app.core2.NativeUrlHandler;
import app.core2.HolderContract;
import app.core2.ScreenSubview;
import app.core2.WebChromeDelegate;
import app.core2.WebViewPluginApi;
import app.injection.InjectionBucket;
import app.injection.InjectionRegistry;
import app.context.AppConfigProvider;
import app.context.AppContextHolder;
import app.context.NativeUrlProvider;
import app.context.ConnectionStatusPresenter;
import preferences.Preferences;
import preferences.PreferencesStore;
import preferences.Settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;

public final class CoreDefinitions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The one shared instance. AppModules hands it to ModuleDSLKt.module as the definitions block
     * for one of its six modules.
     */
    public static final CoreDefinitions INSTANCE = new CoreDefinitions();

    /**
     * Arity 1: invoke takes only the module being filled.
     */
    public CoreDefinitions() {
        super(1);
    }

    /**
     * Registers every core type in the root scope. Definitions with a trailing 1 go through
     * createBoundHandler, and their returned factory is added to the eager set when createdAtStart is true. Definitions
     * with a trailing 2 are wrapped in jb.a_2 and passed to saveMapping with no eager-set step. Keep
     * this pairing when adding a type.
     */
    @Override
    public final Object invoke(Object receiver) {
        // The receiver arrives as Object. The cast and the null check both run before any binding
        // is made, so a wrong or null receiver leaves the module untouched by this method.
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // No block reads a value produced by another block. Reordering the blocks changes only the
        // order of registration calls on the module.
        kotlin.reflect.KClass configManagerType = Reflection.getOrCreateKotlinClass(ConfigManager.class);
        // Read from KoinSetup once and reused as the scope of every definition and in every
        // primary key, so all core types share one scope qualifier.
        org.koin.core.qualifier.Qualifier rootScope = app.koin.KoinSetup.rootQualifier;
        ConfigManagerSingle configManagerSingle = ConfigManagerSingle.INSTANCE;
        definition.BeanDefinition configManagerDefinition = new definition.BeanDefinition<>(rootScope, configManagerType, configManagerSingle, 1);
        // The primary key is ConfigManager paired with a null qualifier and rootScope. The handler
        // returned here, not the definition, is what goes into the eager set.
        factory.BoundHandler configManagerFactory = app.main.StringHelper.createBoundHandler(configManagerDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(configManagerDefinition.primaryType, null, rootScope), false);
        // createdAtStart is read once into a local, so a change to it during this method is not seen.
        // The eager set is a HashSet, so adding the same factory twice leaves one entry.
        HashSet eagerInstances = new instance.EagerInstances(module);
        boolean createdAtStart = module.get_createdAtStart();
        // With createdAtStart false, every eager-set check in this method is skipped, but
        // createBoundHandler is still called for every trailing-1 type.
        if (createdAtStart) {
            eagerInstances.add(configManagerFactory);
        }
        // CartStorage, produced by RepositorySingle, is the entry RouterSingleton looks up when it
        // builds DefaultRouter for CssInterceptorManager.
        kotlin.reflect.KClass cartStorageType = Reflection.getOrCreateKotlinClass(CartStorage.class);
        RepositorySingle repositorySingle = RepositorySingle.INSTANCE;
        definition.BeanDefinition cartStorageDefinition = new definition.BeanDefinition<>(rootScope, cartStorageType, repositorySingle, 1);
        // Each trailing-1 block ends with the same two steps: createBoundHandler with the primary
        // key, then the shared createdAtStart check.
        factory.BoundHandler cartStorageFactory = app.main.StringHelper.createBoundHandler(cartStorageDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(cartStorageDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(cartStorageFactory);
        }
        kotlin.reflect.KClass itemListViewType = Reflection.getOrCreateKotlinClass(ItemListView.class);
        // IndexedFactory is paired with a trailing 2, so ItemListView skips createBoundHandler and
        // is stored only through the wrapper below.
        IndexedFactory indexedFactory = IndexedFactory.INSTANCE;
        // Because of the trailing 2, ItemListView never joins the eager set, whatever createdAtStart holds.
        definition.BeanDefinition itemListViewDefinition = new definition.BeanDefinition<>(rootScope, itemListViewType, indexedFactory, 2);
        // Stored under ItemListView, a null qualifier and rootScope. No handler comes back from
        // saveMapping here, so there is nothing to add to the eager set.
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(itemListViewDefinition.primaryType, null, rootScope), new jb.a_2<>(itemListViewDefinition));
        kotlin.reflect.KClass itemCollectionType = Reflection.getOrCreateKotlinClass(ItemCollection.class);
        // ResultSingle produces ItemCollection with a trailing 1, following the same
        // createBoundHandler and eager-set path as ConfigManager.
        ResultSingle resultSingle = ResultSingle.INSTANCE;
        definition.BeanDefinition itemCollectionDefinition = new definition.BeanDefinition<>(rootScope, itemCollectionType, resultSingle, 1);
        factory.BoundHandler itemCollectionFactory = app.main.StringHelper.createBoundHandler(itemCollectionDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(itemCollectionDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(itemCollectionFactory);
        }
        // InjectionRegistry is one of the three lookups ActivityPresenterFactory makes for
        // SectionsBuilderImpl. Without this block, that lookup has no registration in these
        // modules.
        kotlin.reflect.KClass injectionRegistryType = Reflection.getOrCreateKotlinClass(InjectionRegistry.class);
        GeneratorSingle generatorSingle = GeneratorSingle.INSTANCE;
        // GeneratorSingle is the producer for InjectionRegistry.
        definition.BeanDefinition injectionRegistryDefinition = new definition.BeanDefinition<>(rootScope, injectionRegistryType, generatorSingle, 1);
        // The fourth argument to createBoundHandler is false in every call in this method.
        factory.BoundHandler injectionRegistryFactory = app.main.StringHelper.createBoundHandler(injectionRegistryDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(injectionRegistryDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(injectionRegistryFactory);
        }
        kotlin.reflect.KClass injectionBucketType = Reflection.getOrCreateKotlinClass(InjectionBucket.class);
        // InjectionBucketFactory is the producer, and its trailing 2 keeps it out of
        // createBoundHandler.
        InjectionBucketFactory injectionBucketFactory = InjectionBucketFactory.INSTANCE;
        // Because of the trailing 2, InjectionBucket likewise never joins the eager set.
        definition.BeanDefinition injectionBucketDefinition = new definition.BeanDefinition<>(rootScope, injectionBucketType, injectionBucketFactory, 2);
        // Only the primary key is stored, and no other type is mapped to this definition.
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(injectionBucketDefinition.primaryType, null, rootScope), new jb.a_2<>(injectionBucketDefinition));
        // The next three blocks are the three lookups PresenterFactory makes to build
        // CheckoutPresenterImpl: AppConfig (PoolSingle), ApiClient (ResolverSingle) and
        // CartRepository2 (CartRepositorySingle).
        kotlin.reflect.KClass appConfigType = Reflection.getOrCreateKotlinClass(AppConfig.class);
        PoolSingle poolSingle = PoolSingle.INSTANCE;
        definition.BeanDefinition appConfigDefinition = new definition.BeanDefinition<>(rootScope, appConfigType, poolSingle, 1);
        factory.BoundHandler appConfigFactory = app.main.StringHelper.createBoundHandler(appConfigDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(appConfigDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(appConfigFactory);
        }
        kotlin.reflect.KClass apiClientType = Reflection.getOrCreateKotlinClass(ApiClient.class);
        ResolverSingle resolverSingle = ResolverSingle.INSTANCE;
        definition.BeanDefinition apiClientDefinition = new definition.BeanDefinition<>(rootScope, apiClientType, resolverSingle, 1);
        // The key uses the same Reflection lookup of ApiClient.class that PresenterFactory passes
        // to scope.get.
        factory.BoundHandler apiClientFactory = app.main.StringHelper.createBoundHandler(apiClientDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(apiClientDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(apiClientFactory);
        }
        kotlin.reflect.KClass cartRepositoryType = Reflection.getOrCreateKotlinClass(CartRepository2.class);
        CartRepositorySingle cartRepositorySingle = CartRepositorySingle.INSTANCE;
        definition.BeanDefinition cartRepositoryDefinition = new definition.BeanDefinition<>(rootScope, cartRepositoryType, cartRepositorySingle, 1);
        // CartRepository2 is keyed by this exact class, and PresenterFactory asks for
        // CartRepository2 by the same class.
        factory.BoundHandler cartRepositoryFactory = app.main.StringHelper.createBoundHandler(cartRepositoryDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(cartRepositoryDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(cartRepositoryFactory);
        }
        // BiometricsManager is served by EmptyServiceSingleton, which ignores the scope and
        // returns a new DefaultBiometricsManager.
        kotlin.reflect.KClass biometricsManagerType = Reflection.getOrCreateKotlinClass(BiometricsManager.class);
        EmptyServiceSingleton emptyServiceSingleton = EmptyServiceSingleton.INSTANCE;
        definition.BeanDefinition biometricsManagerDefinition = new definition.BeanDefinition<>(rootScope, biometricsManagerType, emptyServiceSingleton, 1);
        factory.BoundHandler biometricsManagerFactory = app.main.StringHelper.createBoundHandler(biometricsManagerDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(biometricsManagerDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(biometricsManagerFactory);
        }
        kotlin.reflect.KClass configListenerType = Reflection.getOrCreateKotlinClass(ConfigListener.class);
        // ServiceSingleton returns a new ConfigPresenter. Once MenuActionHandler is added below,
        // ConfigListener and MenuActionHandler are both stored with this one handler.
        ServiceSingleton serviceSingleton = ServiceSingleton.INSTANCE;
        definition.BeanDefinition configListenerDefinition = new definition.BeanDefinition<>(rootScope, configListenerType, serviceSingleton, 1);
        // Kept in a local typed BeanInstance so that its definition can be extended and the same factory
        // object can be registered a second time below.
        instance.BeanInstance configListenerFactory = app.main.StringHelper.createBoundHandler(configListenerDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(configListenerDefinition.primaryType, null, rootScope), false);
        // ConfigListener takes the normal eager-set step. The extra MenuActionHandler key below
        // adds no second entry, since only saveMapping is called for it.
        if (createdAtStart) {
            eagerInstances.add(configListenerFactory);
        }
        // the same instance is also bound to its secondary type
        kotlin.reflect.KClass menuActionHandlerType = Reflection.getOrCreateKotlinClass(MenuActionHandler.class);
        // secondaryTypes is replaced by a new list, not changed in place. The new list holds the old
        // entries first, then MenuActionHandler, and is sized exactly: with 0 existing entries the
        // capacity is 0 + 1 = 1.
        definition.BeanDefinition configListenerBean = configListenerFactory.definition;
        // configListenerBean is the very object held in configListenerFactory.definition, so the
        // assignment below is visible through the handler.
        Collection configListenerSecondaryTypes = configListenerBean.secondaryTypes;
        // A null secondaryTypes stops here, before size() is called.
        Intrinsics.checkNotNullParameter(configListenerSecondaryTypes, "<this>");
        int configListenerCapacity = configListenerSecondaryTypes.size() + 1;
        ArrayList configListenerBoundTypes = new ArrayList<>(configListenerCapacity);
        // Old entries are copied first and keep their order, so any type bound earlier stays in
        // front of MenuActionHandler.
        configListenerBoundTypes.addAll(configListenerSecondaryTypes);
        configListenerBoundTypes.add(menuActionHandlerType);
        // The list is assigned before saveMapping, so the definition already names
        // MenuActionHandler when the extra key is stored.
        configListenerBean.secondaryTypes = configListenerBoundTypes;
        // Read again from the handler. It is the same definition object just updated, and its
        // qualifier and scopeQualifier feed the MenuActionHandler key.
        definition.BeanDefinition boundConfigListenerBean = configListenerFactory.definition;
        // The key combines MenuActionHandler with qualifier and scopeQualifier of the held value. The
        // same configListenerFactory object is passed, not a new one.
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(menuActionHandlerType, boundConfigListenerBean.qualifier, boundConfigListenerBean.scopeQualifier), configListenerFactory);
        kotlin.reflect.KClass webChromeDelegateType = Reflection.getOrCreateKotlinClass(WebChromeDelegate.class);
        RepositorySingleton repositorySingleton = RepositorySingleton.INSTANCE;
        // WebChromeDelegate is produced by RepositorySingleton, which returns a new
        // DownloadDelegateHost. RepositorySingle, used for CartStorage, is a different producer.
        definition.BeanDefinition webChromeDelegateDefinition = new definition.BeanDefinition<>(rootScope, webChromeDelegateType, repositorySingleton, 1);
        factory.BoundHandler webChromeDelegateFactory = app.main.StringHelper.createBoundHandler(webChromeDelegateDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(webChromeDelegateDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(webChromeDelegateFactory);
        }
        kotlin.reflect.KClass clockType = Reflection.getOrCreateKotlinClass(Clock.class);
        // Clock comes from DefaultServiceSingle through the usual trailing-1 path.
        DefaultServiceSingle defaultServiceSingle = DefaultServiceSingle.INSTANCE;
        definition.BeanDefinition clockDefinition = new definition.BeanDefinition<>(rootScope, clockType, defaultServiceSingle, 1);
        factory.BoundHandler clockFactory = app.main.StringHelper.createBoundHandler(clockDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(clockDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(clockFactory);
        }
        kotlin.reflect.KClass appContextHolderType = Reflection.getOrCreateKotlinClass(AppContextHolder.class);
        // AppContextHolder comes from WrappedServiceSingle, and ConnectionStatusView in the next
        // block comes from ContextProviderSingle.
        WrappedServiceSingle wrappedServiceSingle = WrappedServiceSingle.INSTANCE;
        definition.BeanDefinition appContextHolderDefinition = new definition.BeanDefinition<>(rootScope, appContextHolderType, wrappedServiceSingle, 1);
        factory.BoundHandler appContextHolderFactory = app.main.StringHelper.createBoundHandler(appContextHolderDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(appContextHolderDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(appContextHolderFactory);
        }
        kotlin.reflect.KClass connectionStatusViewType = Reflection.getOrCreateKotlinClass(ConnectionStatusView.class);
        ContextProviderSingle contextProviderSingle = ContextProviderSingle.INSTANCE;
        definition.BeanDefinition connectionStatusViewDefinition = new definition.BeanDefinition<>(rootScope, connectionStatusViewType, contextProviderSingle, 1);
        factory.BoundHandler connectionStatusViewFactory = app.main.StringHelper.createBoundHandler(connectionStatusViewDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(connectionStatusViewDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(connectionStatusViewFactory);
        }
        // The locals are named wrappedStore, but the key type is ConnectionStatusPresenter. Keys
        // are built from the KClass, so renaming the locals changes nothing.
        kotlin.reflect.KClass wrappedStoreType = Reflection.getOrCreateKotlinClass(ConnectionStatusPresenter.class);
        WrappedStoreSingle wrappedStoreSingle = WrappedStoreSingle.INSTANCE;
        definition.BeanDefinition wrappedStoreDefinition = new definition.BeanDefinition<>(rootScope, wrappedStoreType, wrappedStoreSingle, 1);
        factory.BoundHandler wrappedStoreFactory = app.main.StringHelper.createBoundHandler(wrappedStoreDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(wrappedStoreDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(wrappedStoreFactory);
        }
        // Likewise, the locals are named appClient while the type bound is AppConfigProvider,
        // produced by ClientSingle.
        kotlin.reflect.KClass appClientType = Reflection.getOrCreateKotlinClass(AppConfigProvider.class);
        ClientSingle clientSingle = ClientSingle.INSTANCE;
        definition.BeanDefinition appClientDefinition = new definition.BeanDefinition<>(rootScope, appClientType, clientSingle, 1);
        factory.BoundHandler appClientFactory = app.main.StringHelper.createBoundHandler(appClientDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(appClientDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(appClientFactory);
        }
        kotlin.reflect.KClass cartObserverRegistryType = Reflection.getOrCreateKotlinClass(CartObserverRegistry.class);
        // CartObserverRegistry comes from LocalStoreSingle.
        LocalStoreSingle localStoreSingle = LocalStoreSingle.INSTANCE;
        definition.BeanDefinition cartObserverRegistryDefinition = new definition.BeanDefinition<>(rootScope, cartObserverRegistryType, localStoreSingle, 1);
        factory.BoundHandler cartObserverRegistryFactory = app.main.StringHelper.createBoundHandler(cartObserverRegistryDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(cartObserverRegistryDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(cartObserverRegistryFactory);
        }
        kotlin.reflect.KClass preferencesStoreType = Reflection.getOrCreateKotlinClass(PreferencesStore.class);
        // PreferencesStore is produced by PreferencesStoreSingle and is later also keyed under
        // Settings and Preferences.
        PreferencesStoreSingle preferencesStoreSingle = PreferencesStoreSingle.INSTANCE;
        definition.BeanDefinition preferencesStoreDefinition = new definition.BeanDefinition<>(rootScope, preferencesStoreType, preferencesStoreSingle, 1);
        // Kept in a local typed BeanInstance for the same reason as ConfigListener, because it is bound
        // to two extra types below.
        instance.BeanInstance preferencesStoreFactory = app.main.StringHelper.createBoundHandler(preferencesStoreDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(preferencesStoreDefinition.primaryType, null, rootScope), false);
        // Only the primary handler enters the eager set. The Settings and Preferences keys below
        // reuse it rather than adding entries.
        if (createdAtStart) {
            eagerInstances.add(preferencesStoreFactory);
        }
        // the same instance is also bound to each of its secondary types
        kotlin.reflect.KClass[] preferenceTypes = {Reflection.getOrCreateKotlinClass(Settings.class), Reflection.getOrCreateKotlinClass(Preferences.class)};
        definition.BeanDefinition preferencesStoreBean = preferencesStoreFactory.definition;
        Collection preferencesSecondaryTypes = preferencesStoreBean.secondaryTypes;
        // As with ConfigListener, a null secondaryTypes is rejected before its size is read.
        Intrinsics.checkNotNullParameter(preferencesSecondaryTypes, "<this>");
        // Worked example: with no prior entries the capacity is 0 + 2 = 2 and the list ends as
        // [Settings, Preferences]. With one prior entry X it is 1 + 2 = 3 and [X, Settings,
        // Preferences].
        int preferencesCapacity = preferencesSecondaryTypes.size() + preferenceTypes.length;
        ArrayList preferencesBoundTypes = new ArrayList<>(preferencesCapacity);
        preferencesBoundTypes.addAll(preferencesSecondaryTypes);
        // ArraysKt.asList gives a list view of the array, so addAll appends both types in array
        // order.
        preferencesBoundTypes.addAll(ArraysKt.asList(preferenceTypes));
        // The list is replaced, not edited in place. The change is visible through
        // preferencesStoreFactory.definition because preferencesStoreBean is that same object.
        preferencesStoreBean.secondaryTypes = preferencesBoundTypes;
        // There is one saveMapping call per type, in array order: Settings, then Preferences. Each
        // call passes the same factory. A type added to the array is picked up both by
        // secondaryTypes and by this loop.
        for (kotlin.reflect.KClass preferenceType : preferenceTypes) {
            // Nothing in the loop reassigns definition, so both keys get the same qualifier and
            // scopeQualifier and differ only in their type.
            definition.BeanDefinition boundPreferencesStoreBean = preferencesStoreFactory.definition;
            module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(preferenceType, boundPreferencesStoreBean.qualifier, boundPreferencesStoreBean.scopeQualifier), preferencesStoreFactory);
        }
        kotlin.reflect.KClass nativeUrlHandlerType = Reflection.getOrCreateKotlinClass(NativeUrlHandler.class);
        // NativeUrlHandler comes from FactorySingle, still with a trailing 1 and the eager-set
        // check.
        FactorySingle factorySingle = FactorySingle.INSTANCE;
        definition.BeanDefinition nativeUrlHandlerDefinition = new definition.BeanDefinition<>(rootScope, nativeUrlHandlerType, factorySingle, 1);
        factory.BoundHandler nativeUrlHandlerFactory = app.main.StringHelper.createBoundHandler(nativeUrlHandlerDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(nativeUrlHandlerDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(nativeUrlHandlerFactory);
        }
        // The locals are named appDelegate, but the type bound is NativeUrlProvider, produced by
        // DelegateSingle.
        kotlin.reflect.KClass appDelegateType = Reflection.getOrCreateKotlinClass(NativeUrlProvider.class);
        DelegateSingle delegateSingle = DelegateSingle.INSTANCE;
        definition.BeanDefinition appDelegateDefinition = new definition.BeanDefinition<>(rootScope, appDelegateType, delegateSingle, 1);
        factory.BoundHandler appDelegateFactory = app.main.StringHelper.createBoundHandler(appDelegateDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(appDelegateDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(appDelegateFactory);
        }
        kotlin.reflect.KClass contentStoreType = Reflection.getOrCreateKotlinClass(ContentStore.class);
        // ContentStore is produced by UpdateRepositorySingle.
        UpdateRepositorySingle updateRepositorySingle = UpdateRepositorySingle.INSTANCE;
        definition.BeanDefinition contentStoreDefinition = new definition.BeanDefinition<>(rootScope, contentStoreType, updateRepositorySingle, 1);
        factory.BoundHandler contentStoreFactory = app.main.StringHelper.createBoundHandler(contentStoreDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(contentStoreDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(contentStoreFactory);
        }
        kotlin.reflect.KClass webViewPluginApiType = Reflection.getOrCreateKotlinClass(WebViewPluginApi.class);
        // WebViewPluginApi is produced by WebViewManagerSingle.
        WebViewManagerSingle webViewManagerSingle = WebViewManagerSingle.INSTANCE;
        definition.BeanDefinition webViewPluginApiDefinition = new definition.BeanDefinition<>(rootScope, webViewPluginApiType, webViewManagerSingle, 1);
        factory.BoundHandler webViewPluginApiFactory = app.main.StringHelper.createBoundHandler(webViewPluginApiDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(webViewPluginApiDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(webViewPluginApiFactory);
        }
        // The locals are named navigationManager, but the key is HolderContract itself, produced
        // by PermissionsHandlerSingle. Its nested Client type gets no key here.
        kotlin.reflect.KClass navigationManagerType = Reflection.getOrCreateKotlinClass(HolderContract.class);
        PermissionsHandlerSingle permissionsHandlerSingle = PermissionsHandlerSingle.INSTANCE;
        definition.BeanDefinition navigationManagerDefinition = new definition.BeanDefinition<>(rootScope, navigationManagerType, permissionsHandlerSingle, 1);
        factory.BoundHandler navigationManagerFactory = app.main.StringHelper.createBoundHandler(navigationManagerDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(navigationManagerDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(navigationManagerFactory);
        }
        // ScreenSubview, from ListenerRegistrySingle, is the last binding, and the eager-set check
        // after it is the final use of createdAtStart.
        kotlin.reflect.KClass screenSubviewType = Reflection.getOrCreateKotlinClass(ScreenSubview.class);
        ListenerRegistrySingle listenerRegistrySingle = ListenerRegistrySingle.INSTANCE;
        definition.BeanDefinition screenSubviewDefinition = new definition.BeanDefinition<>(rootScope, screenSubviewType, listenerRegistrySingle, 1);
        factory.BoundHandler screenSubviewFactory = app.main.StringHelper.createBoundHandler(screenSubviewDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(screenSubviewDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(screenSubviewFactory);
        }
        // Unit satisfies the Function1 contract. All effects of this method are the module and
        // eager-set calls above.
        return kotlin.Unit.INSTANCE;
    }
}

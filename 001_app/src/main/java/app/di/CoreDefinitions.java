package app.di;

import api.ApiClient;
import api.AppConfig;
import biometrics.BiometricsManager;
import context.AppContextWrapper;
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
import core.NavigationManager;
import app.core2.ScreenSubview;
import app.core2.WebChromeDelegate;
import app.core2.WebViewPluginApi;
import app.injection.InjectionBucket;
import app.injection.InjectionRegistry;
import platform.AppClient;
import platform.AppContextHolder;
import platform.AppDelegate;
import platform.WrappedStore;
import preferences.Preferences;
import preferences.PreferencesStore;
import preferences.Settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public final class CoreDefinitions extends r9.j_2 implements q9.l_2 {
    public static final CoreDefinitions INSTANCE = new CoreDefinitions();

    public CoreDefinitions() {
        super(1);
    }

    /**
     * Registers every core type in the root scope. Definitions with a trailing 1 go through
     * a.k_2.f, and their returned factory is added to module.b when module.a is true. Definitions
     * with a trailing 2 are wrapped in jb.a_2 and passed to module.a with no module.b step. Keep
     * this pairing when adding a type.
     */
    @Override
    public final Object invoke(Object receiver) {
        lb.a_2 module = (lb.a_2) receiver;
        r9.i_2.f(module, "$this$module");
        r9.d_2 contextWrapperType = r9.s_2.a(AppContextWrapper.class);
        nb.b_2 rootScope = ob.a_2.c;
        ContextWrapperSingle contextWrapperSingle = ContextWrapperSingle.INSTANCE;
        hb.a_2 contextWrapperDefinition = new hb.a_2<>(rootScope, contextWrapperType, contextWrapperSingle, 1);
        jb.c_2 contextWrapperFactory = a.k_2.f(contextWrapperDefinition, module, a1.b_2.r(contextWrapperDefinition.b, null, rootScope), false);
        // module.a is read once into a local, so a change to it during this method is not seen.
        // module.b is a HashSet, so adding the same factory twice leaves one entry.
        HashSet eagerInstances = module.b;
        boolean createdAtStart = module.a;
        if (createdAtStart) {
            eagerInstances.add(contextWrapperFactory);
        }
        r9.d_2 cartStorageType = r9.s_2.a(CartStorage.class);
        RepositorySingle repositorySingle = RepositorySingle.INSTANCE;
        // RouterSingleton asks for CartStorage to build DefaultRouter, and no other module in the
        // list registers it.
        hb.a_2 cartStorageDefinition = new hb.a_2<>(rootScope, cartStorageType, repositorySingle, 1);
        jb.c_2 cartStorageFactory = a.k_2.f(cartStorageDefinition, module, a1.b_2.r(cartStorageDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(cartStorageFactory);
        }
        r9.d_2 itemListViewType = r9.s_2.a(ItemListView.class);
        IndexedFactory indexedFactory = IndexedFactory.INSTANCE;
        // Because of the trailing 2, ItemListView never joins module.b, whatever module.a holds.
        hb.a_2 itemListViewDefinition = new hb.a_2<>(rootScope, itemListViewType, indexedFactory, 2);
        module.a(a1.b_2.r(itemListViewDefinition.b, null, rootScope), new jb.a_2<>(itemListViewDefinition), false);
        r9.d_2 itemCollectionType = r9.s_2.a(ItemCollection.class);
        ResultSingle resultSingle = ResultSingle.INSTANCE;
        hb.a_2 itemCollectionDefinition = new hb.a_2<>(rootScope, itemCollectionType, resultSingle, 1);
        jb.c_2 itemCollectionFactory = a.k_2.f(itemCollectionDefinition, module, a1.b_2.r(itemCollectionDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(itemCollectionFactory);
        }
        // ActivityPresenterFactory asks for InjectionRegistry alongside InjectionRepository and
        // the activity type, so dropping this entry leaves the activity presenter unbuildable.
        r9.d_2 injectionRegistryType = r9.s_2.a(InjectionRegistry.class);
        GeneratorSingle generatorSingle = GeneratorSingle.INSTANCE;
        hb.a_2 injectionRegistryDefinition = new hb.a_2<>(rootScope, injectionRegistryType, generatorSingle, 1);
        jb.c_2 injectionRegistryFactory = a.k_2.f(injectionRegistryDefinition, module, a1.b_2.r(injectionRegistryDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(injectionRegistryFactory);
        }
        r9.d_2 injectionBucketType = r9.s_2.a(InjectionBucket.class);
        IndexedFactory2 indexedFactory2 = IndexedFactory2.INSTANCE;
        // Because of the trailing 2, InjectionBucket likewise never joins module.b.
        hb.a_2 injectionBucketDefinition = new hb.a_2<>(rootScope, injectionBucketType, indexedFactory2, 2);
        module.a(a1.b_2.r(injectionBucketDefinition.b, null, rootScope), new jb.a_2<>(injectionBucketDefinition), false);
        r9.d_2 appConfigType = r9.s_2.a(AppConfig.class);
        PoolSingle poolSingle = PoolSingle.INSTANCE;
        // AppConfig, ApiClient and CartRepository2 below are the three types PresenterFactory asks
        // for. No other module in the list registers them.
        hb.a_2 appConfigDefinition = new hb.a_2<>(rootScope, appConfigType, poolSingle, 1);
        jb.c_2 appConfigFactory = a.k_2.f(appConfigDefinition, module, a1.b_2.r(appConfigDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(appConfigFactory);
        }
        r9.d_2 apiClientType = r9.s_2.a(ApiClient.class);
        ResolverSingle resolverSingle = ResolverSingle.INSTANCE;
        hb.a_2 apiClientDefinition = new hb.a_2<>(rootScope, apiClientType, resolverSingle, 1);
        jb.c_2 apiClientFactory = a.k_2.f(apiClientDefinition, module, a1.b_2.r(apiClientDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(apiClientFactory);
        }
        r9.d_2 cartRepositoryType = r9.s_2.a(CartRepository2.class);
        CacheModuleFactory cacheModuleFactory = CacheModuleFactory.INSTANCE;
        hb.a_2 cartRepositoryDefinition = new hb.a_2<>(rootScope, cartRepositoryType, cacheModuleFactory, 1);
        jb.c_2 cartRepositoryFactory = a.k_2.f(cartRepositoryDefinition, module, a1.b_2.r(cartRepositoryDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(cartRepositoryFactory);
        }
        r9.d_2 biometricsManagerType = r9.s_2.a(BiometricsManager.class);
        // EmptyServiceSingleton returns a new DefaultBiometricsManager and takes nothing from
        // scope, so this entry depends on no other registration.
        EmptyServiceSingleton emptyServiceSingleton = EmptyServiceSingleton.INSTANCE;
        hb.a_2 biometricsManagerDefinition = new hb.a_2<>(rootScope, biometricsManagerType, emptyServiceSingleton, 1);
        jb.c_2 biometricsManagerFactory = a.k_2.f(biometricsManagerDefinition, module, a1.b_2.r(biometricsManagerDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(biometricsManagerFactory);
        }
        r9.d_2 configListenerType = r9.s_2.a(ConfigListener.class);
        // ServiceSingleton returns a new ConfigPresenter. Its factory is registered here for
        // ConfigListener and again below for MenuActionHandler.
        ServiceSingleton serviceSingleton = ServiceSingleton.INSTANCE;
        hb.a_2 configListenerDefinition = new hb.a_2<>(rootScope, configListenerType, serviceSingleton, 1);
        // Kept in a local typed jb.b_2 so that its field a can be extended and the same factory
        // object can be registered a second time below.
        jb.b_2 configListenerFactory = a.k_2.f(configListenerDefinition, module, a1.b_2.r(configListenerDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(configListenerFactory);
        }
        // the same instance is also bound to its secondary type
        r9.d_2 menuActionHandlerType = r9.s_2.a(MenuActionHandler.class);
        // Field f is replaced by a new list, not changed in place. The new list holds the old
        // entries first, then MenuActionHandler, and is sized exactly: with 0 existing entries the
        // capacity is 0 + 1 = 1.
        hb.a_2 configListenerBean = configListenerFactory.a;
        Collection configListenerSecondaryTypes = configListenerBean.f;
        r9.i_2.f(configListenerSecondaryTypes, "<this>");
        int configListenerCapacity = configListenerSecondaryTypes.size() + 1;
        ArrayList configListenerBoundTypes = new ArrayList<>(configListenerCapacity);
        configListenerBoundTypes.addAll(configListenerSecondaryTypes);
        configListenerBoundTypes.add(menuActionHandlerType);
        configListenerBean.f = configListenerBoundTypes;
        hb.a_2 boundConfigListenerBean = configListenerFactory.a;
        // The key combines MenuActionHandler with c and a_5 of the held value. The final argument
        // is true here but false for the primary registrations. The same configListenerFactory
        // object is passed, not a new one.
        module.a(a1.b_2.r(menuActionHandlerType, boundConfigListenerBean.c, boundConfigListenerBean.a_5), configListenerFactory, true);
        r9.d_2 webChromeDelegateType = r9.s_2.a(WebChromeDelegate.class);
        // RepositorySingleton returns a new DownloadDelegateHost with no scope lookups, so
        // WebChromeDelegate depends on no other entry.
        RepositorySingleton repositorySingleton = RepositorySingleton.INSTANCE;
        hb.a_2 webChromeDelegateDefinition = new hb.a_2<>(rootScope, webChromeDelegateType, repositorySingleton, 1);
        jb.c_2 webChromeDelegateFactory = a.k_2.f(webChromeDelegateDefinition, module, a1.b_2.r(webChromeDelegateDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(webChromeDelegateFactory);
        }
        r9.d_2 clockType = r9.s_2.a(Clock.class);
        DefaultServiceSingle defaultServiceSingle = DefaultServiceSingle.INSTANCE;
        hb.a_2 clockDefinition = new hb.a_2<>(rootScope, clockType, defaultServiceSingle, 1);
        jb.c_2 clockFactory = a.k_2.f(clockDefinition, module, a1.b_2.r(clockDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(clockFactory);
        }
        r9.d_2 appContextHolderType = r9.s_2.a(AppContextHolder.class);
        WrappedServiceSingle wrappedServiceSingle = WrappedServiceSingle.INSTANCE;
        hb.a_2 appContextHolderDefinition = new hb.a_2<>(rootScope, appContextHolderType, wrappedServiceSingle, 1);
        jb.c_2 appContextHolderFactory = a.k_2.f(appContextHolderDefinition, module, a1.b_2.r(appContextHolderDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(appContextHolderFactory);
        }
        r9.d_2 connectionStatusViewType = r9.s_2.a(ConnectionStatusView.class);
        ContextProviderSingle contextProviderSingle = ContextProviderSingle.INSTANCE;
        hb.a_2 connectionStatusViewDefinition = new hb.a_2<>(rootScope, connectionStatusViewType, contextProviderSingle, 1);
        jb.c_2 connectionStatusViewFactory = a.k_2.f(connectionStatusViewDefinition, module, a1.b_2.r(connectionStatusViewDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(connectionStatusViewFactory);
        }
        r9.d_2 wrappedStoreType = r9.s_2.a(WrappedStore.class);
        WrappedStoreSingle wrappedStoreSingle = WrappedStoreSingle.INSTANCE;
        hb.a_2 wrappedStoreDefinition = new hb.a_2<>(rootScope, wrappedStoreType, wrappedStoreSingle, 1);
        jb.c_2 wrappedStoreFactory = a.k_2.f(wrappedStoreDefinition, module, a1.b_2.r(wrappedStoreDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(wrappedStoreFactory);
        }
        r9.d_2 appClientType = r9.s_2.a(AppClient.class);
        ClientSingle clientSingle = ClientSingle.INSTANCE;
        hb.a_2 appClientDefinition = new hb.a_2<>(rootScope, appClientType, clientSingle, 1);
        jb.c_2 appClientFactory = a.k_2.f(appClientDefinition, module, a1.b_2.r(appClientDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(appClientFactory);
        }
        r9.d_2 cartObserverRegistryType = r9.s_2.a(CartObserverRegistry.class);
        LocalStoreSingle localStoreSingle = LocalStoreSingle.INSTANCE;
        hb.a_2 cartObserverRegistryDefinition = new hb.a_2<>(rootScope, cartObserverRegistryType, localStoreSingle, 1);
        jb.c_2 cartObserverRegistryFactory = a.k_2.f(cartObserverRegistryDefinition, module, a1.b_2.r(cartObserverRegistryDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(cartObserverRegistryFactory);
        }
        r9.d_2 preferencesStoreType = r9.s_2.a(PreferencesStore.class);
        ConfigSingle configSingle = ConfigSingle.INSTANCE;
        hb.a_2 preferencesStoreDefinition = new hb.a_2<>(rootScope, preferencesStoreType, configSingle, 1);
        // Kept in a local typed jb.b_2 for the same reason as ConfigListener, because it is bound
        // to two extra types below.
        jb.b_2 preferencesStoreFactory = a.k_2.f(preferencesStoreDefinition, module, a1.b_2.r(preferencesStoreDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(preferencesStoreFactory);
        }
        // the same instance is also bound to each of its secondary types
        w9.b_2[] preferenceTypes = {r9.s_2.a(Settings.class), r9.s_2.a(Preferences.class)};
        hb.a_2 preferencesStoreBean = preferencesStoreFactory.a;
        Collection preferencesSecondaryTypes = preferencesStoreBean.f;
        r9.i_2.f(preferencesSecondaryTypes, "<this>");
        // The capacity equals the existing entries plus the array length. With no existing entries
        // it is 0 + 2 = 2, and Settings and Preferences keep their array order after the old
        // entries.
        int preferencesCapacity = preferencesSecondaryTypes.size() + preferenceTypes.length;
        ArrayList preferencesBoundTypes = new ArrayList<>(preferencesCapacity);
        preferencesBoundTypes.addAll(preferencesSecondaryTypes);
        preferencesBoundTypes.addAll(g9.g_2.Q(preferenceTypes));
        preferencesStoreBean.f = preferencesBoundTypes;
        // There is one module.a call per type, in array order: Settings, then Preferences. Each
        // call passes the same factory and true. A type added to the array is picked up both by
        // field f and by this loop.
        for (w9.b_2 preferenceType : preferenceTypes) {
            hb.a_2 boundPreferencesStoreBean = preferencesStoreFactory.a;
            module.a(a1.b_2.r(preferenceType, boundPreferencesStoreBean.c, boundPreferencesStoreBean.a_5), preferencesStoreFactory, true);
        }
        r9.d_2 nativeUrlHandlerType = r9.s_2.a(NativeUrlHandler.class);
        FactorySingle factorySingle = FactorySingle.INSTANCE;
        hb.a_2 nativeUrlHandlerDefinition = new hb.a_2<>(rootScope, nativeUrlHandlerType, factorySingle, 1);
        jb.c_2 nativeUrlHandlerFactory = a.k_2.f(nativeUrlHandlerDefinition, module, a1.b_2.r(nativeUrlHandlerDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(nativeUrlHandlerFactory);
        }
        r9.d_2 appDelegateType = r9.s_2.a(AppDelegate.class);
        DelegateSingle delegateSingle = DelegateSingle.INSTANCE;
        hb.a_2 appDelegateDefinition = new hb.a_2<>(rootScope, appDelegateType, delegateSingle, 1);
        jb.c_2 appDelegateFactory = a.k_2.f(appDelegateDefinition, module, a1.b_2.r(appDelegateDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(appDelegateFactory);
        }
        r9.d_2 contentStoreType = r9.s_2.a(ContentStore.class);
        ApplicationSingle applicationSingle = ApplicationSingle.INSTANCE;
        hb.a_2 contentStoreDefinition = new hb.a_2<>(rootScope, contentStoreType, applicationSingle, 1);
        jb.c_2 contentStoreFactory = a.k_2.f(contentStoreDefinition, module, a1.b_2.r(contentStoreDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(contentStoreFactory);
        }
        r9.d_2 webViewPluginApiType = r9.s_2.a(WebViewPluginApi.class);
        PermissionsSingle permissionsSingle = PermissionsSingle.INSTANCE;
        hb.a_2 webViewPluginApiDefinition = new hb.a_2<>(rootScope, webViewPluginApiType, permissionsSingle, 1);
        jb.c_2 webViewPluginApiFactory = a.k_2.f(webViewPluginApiDefinition, module, a1.b_2.r(webViewPluginApiDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(webViewPluginApiFactory);
        }
        r9.d_2 navigationManagerType = r9.s_2.a(NavigationManager.class);
        PermissionsHandlerSingle permissionsHandlerSingle = PermissionsHandlerSingle.INSTANCE;
        hb.a_2 navigationManagerDefinition = new hb.a_2<>(rootScope, navigationManagerType, permissionsHandlerSingle, 1);
        jb.c_2 navigationManagerFactory = a.k_2.f(navigationManagerDefinition, module, a1.b_2.r(navigationManagerDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(navigationManagerFactory);
        }
        r9.d_2 screenSubviewType = r9.s_2.a(ScreenSubview.class);
        DispatcherSingle dispatcherSingle = DispatcherSingle.INSTANCE;
        hb.a_2 screenSubviewDefinition = new hb.a_2<>(rootScope, screenSubviewType, dispatcherSingle, 1);
        jb.c_2 screenSubviewFactory = a.k_2.f(screenSubviewDefinition, module, a1.b_2.r(screenSubviewDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(screenSubviewFactory);
        }
        // All core entries are registered before this return. Nothing is resolved inside this
        // method.
        return f9.p_2.a;
    }
}

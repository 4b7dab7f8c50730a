/*
 * Declares, in its constructor, nine lazily built dependencies for a plugin, each backed by a
 * local Function0 class. Every factory finds its scope the same way, using the module's own scope
 * if it is a KoinScopeOwner and otherwise the root scope of the container from getKoin, then
 * fetches what it needs by class. Two factories return the fetched ExternalServices or
 * ActivityHandler as is. The other seven build a new object from what they fetch, and the
 * TaggedHolder one also reads the Identifiable's id.
 */
package app.core2;

import android.content.Context;

import app.main.DataReader;
import app.navbar.TabListener;
import app.tagged.TaggedHolder;
import biometrics.BiometricsManager;
import di.KoinScope;
import app.engine.WebEngine;
import kotlin.jvm.functions.Function0;
import di.KoinApp;
import di.KoinScopeOwner;
import api.AppConfig;
import model.Identifiable;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;
import scope.Scope;
import services.ActivityHandler;
import services.CartCountBridge;
import services.ExternalServices;

import java.util.List;
import kotlin.LazyKt;

/**
 * Builds one factory per dependency and passes each to LazyKt.lazy. Every factory
 * resolves its dependency when invoked, not when it is created.
 */
public final class PluginModule implements KoinApp {

    public List<? extends WebEngine> plugins;
    /**
     * Supplies the id given to the TaggedHolder; it is read when that factory runs, not at
     * construction.
     */
    public final Identifiable identifiable;
    public WebEngine engine;

    /**
     * Delegates to KoinApp.KoinContext.getKoin with this module, the same call the factories use
     * to reach the root scope when the module owns no scope.
     */
    @Override
    public final KoinScope getKoin() {
        return KoinApp.KoinContext.getKoin(this);
    }

    public PluginModule(Identifiable identifiable) {
        this.identifiable = identifiable;
        // Builds a BiometricsController from three lookups, each against a scope chosen by the
        // same ownership test.
        final class BiometricsControllerFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinApp selfApp = PluginModule.this;
                // The ownership test is done once and reused for all three lookups, so they all go
                // to the same kind of scope.
                boolean isScopeOwner = selfApp instanceof KoinScopeOwner;
                Scope scope;
                if (isScopeOwner) {
                    scope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    // Without its own scope the module falls back to the root scope of the
                    // container returned by getKoin.
                    scope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                // Lookups pass the class and leave the other two arguments null, and each fetched
                // value is cast to the requested type.
                BiometricsManager biometricsManager = (BiometricsManager) scope.get(null, Reflection.classOf(BiometricsManager.class), null);
                Scope loginScope;
                if (isScopeOwner) {
                    loginScope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    loginScope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                AppConfig loginInfoRepo = (AppConfig) loginScope.get(null, Reflection.classOf(AppConfig.class), null);
                Scope navigationScope;
                if (isScopeOwner) {
                    navigationScope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    navigationScope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                CartObserverRegistry navigationRepository = (CartObserverRegistry) navigationScope.get(null, Reflection.classOf(CartObserverRegistry.class), null);
                // Building the controller also adds its biometrics callback to the manager, so
                // this happens on first access of the lazy value, not when the module is built.
                return new BiometricsController(biometricsManager, loginInfoRepo, navigationRepository);
            }

            BiometricsControllerFactory() {
                // Arity 0 passed to Lambda matches the no-argument invoke of Function0.
                super(0);
            }
        }
        // The lazy holder runs the factory at most once, on its first value access.
        LazyKt.lazy(new BiometricsControllerFactory());
        // Builds a CartController around the CartRepository2 found in the chosen scope; building
        // it adds a cart listener to that repository.
        final class CartControllerFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinApp selfApp = PluginModule.this;
                Scope scope;
                // Same scope choice as above, made once because only one lookup follows.
                if (selfApp instanceof KoinScopeOwner) {
                    scope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    scope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                CartRepository2 repo = (CartRepository2) scope.get(null, Reflection.classOf(CartRepository2.class), null);
                return new CartController(repo);
            }

            CartControllerFactory() {
                super(0);
            }
        }
        LazyKt.lazy(new CartControllerFactory());
        // The TabListener gets whatever the scope holds for androidx.appcompat.app.AppCompatActivity.
        final class TabListenerFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinApp selfApp = PluginModule.this;
                Scope scope;
                if (selfApp instanceof KoinScopeOwner) {
                    scope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    scope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                // The fetched object is cast to AppCompatActivity, so the scope must hold one
                // under that class.
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) scope.get(null,
                        Reflection.classOf(androidx.appcompat.app.AppCompatActivity.class), null);
                return new TabListener(activity);
            }

            TabListenerFactory() {
                super(0);
            }
        }
        LazyKt.lazy(new TabListenerFactory());
        // Returns the fetched ExternalServices without wrapping it, so the lazy value is exactly
        // the object the scope returned.
        final class ExternalServicesFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinApp selfApp = PluginModule.this;
                Scope scope;
                if (selfApp instanceof KoinScopeOwner) {
                    scope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    scope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                return (ExternalServices) scope.get(null, Reflection.classOf(ExternalServices.class), null);
            }

            ExternalServicesFactory() {
                super(0);
            }
        }
        LazyKt.lazy(new ExternalServicesFactory());
        // Same pass-through shape as the ExternalServices factory, applied to ActivityHandler.
        final class ActivityHandlerFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinApp selfApp = PluginModule.this;
                Scope scope;
                if (selfApp instanceof KoinScopeOwner) {
                    scope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    scope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                return (ActivityHandler) scope.get(null, Reflection.classOf(ActivityHandler.class), null);
            }

            ActivityHandlerFactory() {
                super(0);
            }
        }
        LazyKt.lazy(new ActivityHandlerFactory());
        // Wraps the CartObserverRegistry in a new RepositoryBinder; the BiometricsController
        // factory fetches the same registry class.
        final class RepositoryBinderFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinApp selfApp = PluginModule.this;
                Scope scope;
                if (selfApp instanceof KoinScopeOwner) {
                    scope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    scope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                CartObserverRegistry repo = (CartObserverRegistry) scope.get(null, Reflection.classOf(CartObserverRegistry.class), null);
                return new RepositoryBinder(repo);
            }

            RepositoryBinderFactory() {
                super(0);
            }
        }
        LazyKt.lazy(new RepositoryBinderFactory());
        // Builds a DataReader from the AppConfig in the scope, the type the BiometricsController
        // factory fetches as its second dependency.
        final class DataReaderFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinApp selfApp = PluginModule.this;
                Scope scope;
                if (selfApp instanceof KoinScopeOwner) {
                    scope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    scope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                AppConfig loginRepo = (AppConfig) scope.get(null, Reflection.classOf(AppConfig.class), null);
                return new DataReader(loginRepo);
            }

            DataReaderFactory() {
                super(0);
            }
        }
        LazyKt.lazy(new DataReaderFactory());
        // Unlike the others, this factory combines module state with a lookup: the id is whatever
        // getId returns at first access of the lazy value.
        final class TaggedHolderFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                PluginModule selfApp = PluginModule.this;
                String id = selfApp.identifiable.getId();
                KoinApp selfAppInner = selfApp;
                Scope scope;
                if (selfAppInner instanceof KoinScopeOwner) {
                    scope = ((KoinScopeOwner) selfAppInner).getScope();
                } else {
                    scope = KoinApp.KoinContext.getKoin(selfAppInner).registry.rootScope;
                }
                // The Context is looked up by class in the scope chosen just above, as in the
                // other factories.
                Context context = (Context) scope.get(null, Reflection.classOf(Context.class), null);
                return new TaggedHolder(context, id);
            }

            TaggedHolderFactory() {
                super(0);
            }
        }
        LazyKt.lazy(new TaggedHolderFactory());
        // Builds a CartCountBridge from the CartCountProvider the scope supplies.
        final class CartCountBridgeFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinApp selfApp = PluginModule.this;
                Scope scope;
                if (selfApp instanceof KoinScopeOwner) {
                    scope = ((KoinScopeOwner) selfApp).getScope();
                } else {
                    scope = KoinApp.KoinContext.getKoin(selfApp).registry.rootScope;
                }
                CartCountProvider provider = (CartCountProvider) scope.get(null, Reflection.classOf(CartCountProvider.class), null);
                return new CartCountBridge(provider);
            }

            CartCountBridgeFactory() {
                super(0);
            }
        }
        // This is the last of the nine lazy holders, and none of the factories runs during
        // construction.
        LazyKt.lazy(new CartCountBridgeFactory());
    }
}

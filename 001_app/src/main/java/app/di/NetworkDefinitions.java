/*
 * Adds five root-scope bindings to the module it receives. FileData, UrlData and IdData come
 * first, each wrapped in jb.a_2 and stored directly with saveMapping, so they never reach the
 * eager set. StorageBackend, produced by ContextStoreSingle, and EmptyService, produced by
 * EmptyServiceSingle, go through createBoundHandler and join the eager set only when
 * createdAtStart is true. Every key pairs the type with a null qualifier and
 * KoinSetup.rootQualifier.
 */
package app.di;

import app.data.FileData;
import app.data.IdData;
import app.data.UrlData;
import service.EmptyService;
import app.storage.StorageBackend;

import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NetworkDefinitions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NetworkDefinitions INSTANCE = new NetworkDefinitions();

    public NetworkDefinitions() {
        super(1);
    }

    /**
     * Registers FileData, UrlData and IdData with a trailing 2, passed straight to saveMapping.
     * ContextStore and EmptyService use a trailing 1 and can join the eager set.
     */
    @Override
    public final Object invoke(Object receiver) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        kotlin.reflect.KClass fileDataType = Reflection.getOrCreateKotlinClass(FileData.class);
        org.koin.core.qualifier.Qualifier rootScope = app.koin.KoinSetup.rootQualifier;
        // FileDataFactory, UrlDataFactory and IdDataFactory all take the trailing 2 that
        // DataSourceDefinitions uses for its two presenter producers.
        FileDataFactory fileDataFactory = FileDataFactory.INSTANCE;
        definition.BeanDefinition fileDataDefinition = new definition.BeanDefinition<>(rootScope, fileDataType, fileDataFactory, 2);
        // Only the wrapper is stored. The definition is not kept in any later step, so nothing in
        // this method extends its secondaryTypes.
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(fileDataDefinition.primaryType, null, rootScope), new jb.a_2<>(fileDataDefinition));
        kotlin.reflect.KClass urlDataType = Reflection.getOrCreateKotlinClass(UrlData.class);
        UrlDataFactory urlDataFactory = UrlDataFactory.INSTANCE;
        definition.BeanDefinition urlDataDefinition = new definition.BeanDefinition<>(rootScope, urlDataType, urlDataFactory, 2);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(urlDataDefinition.primaryType, null, rootScope), new jb.a_2<>(urlDataDefinition));
        kotlin.reflect.KClass idDataType = Reflection.getOrCreateKotlinClass(IdData.class);
        IdDataFactory idDataFactory = IdDataFactory.INSTANCE;
        definition.BeanDefinition idDataDefinition = new definition.BeanDefinition<>(rootScope, idDataType, idDataFactory, 2);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(idDataDefinition.primaryType, null, rootScope), new jb.a_2<>(idDataDefinition));
        // The locals are named contextStore, but the key type is StorageBackend.
        kotlin.reflect.KClass contextStoreType = Reflection.getOrCreateKotlinClass(StorageBackend.class);
        ContextStoreSingle contextStoreSingle = ContextStoreSingle.INSTANCE;
        definition.BeanDefinition contextStoreDefinition = new definition.BeanDefinition<>(rootScope, contextStoreType, contextStoreSingle, 1);
        // The handler is kept in a local only for the eager-set check that follows.
        factory.BoundHandler contextStoreFactory = app.main.StringHelper.createBoundHandler(contextStoreDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(contextStoreDefinition.primaryType, null, rootScope), false);
        // The eager set and createdAtStart are first read here because the three direct registrations above
        // never touch them. createdAtStart is read once for both later checks.
        HashSet eagerInstances = new instance.EagerInstances(module);
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            eagerInstances.add(contextStoreFactory);
        }
        kotlin.reflect.KClass emptyServiceType = Reflection.getOrCreateKotlinClass(EmptyService.class);
        // EmptyServiceSingle is a different producer from EmptyServiceSingleton, which
        // CoreDefinitions uses for BiometricsManager.
        EmptyServiceSingle emptyServiceSingle = EmptyServiceSingle.INSTANCE;
        definition.BeanDefinition emptyServiceDefinition = new definition.BeanDefinition<>(rootScope, emptyServiceType, emptyServiceSingle, 1);
        factory.BoundHandler emptyServiceFactory = app.main.StringHelper.createBoundHandler(emptyServiceDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(emptyServiceDefinition.primaryType, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(emptyServiceFactory);
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.di;

import data.FileData;
import data.IdData;
import data.UrlData;
import service.EmptyService;
import store.ContextStore;

import java.util.HashSet;

public final class NetworkDefinitions extends r9.j_2 implements q9.l_2 {
    public static final NetworkDefinitions INSTANCE = new NetworkDefinitions();

    public NetworkDefinitions() {
        super(1);
    }

    /**
     * Registers FileData, UrlData and IdData with a trailing 2, passed straight to module.a.
     * ContextStore and EmptyService use a trailing 1 and can join module.b.
     */
    @Override
    public final Object invoke(Object receiver) {
        lb.a_2 module = (lb.a_2) receiver;
        r9.i_2.f(module, "$this$module");
        r9.d_2 fileDataType = r9.s_2.a(FileData.class);
        nb.b_2 rootScope = ob.a_2.c;
        FileDataFactory fileDataFactory = FileDataFactory.INSTANCE;
        hb.a_2 fileDataDefinition = new hb.a_2<>(rootScope, fileDataType, fileDataFactory, 2);
        module.a(a1.b_2.r(fileDataDefinition.b, null, rootScope), new jb.a_2<>(fileDataDefinition), false);
        r9.d_2 urlDataType = r9.s_2.a(UrlData.class);
        UrlDataFactory urlDataFactory = UrlDataFactory.INSTANCE;
        hb.a_2 urlDataDefinition = new hb.a_2<>(rootScope, urlDataType, urlDataFactory, 2);
        module.a(a1.b_2.r(urlDataDefinition.b, null, rootScope), new jb.a_2<>(urlDataDefinition), false);
        r9.d_2 idDataType = r9.s_2.a(IdData.class);
        IdDataFactory idDataFactory = IdDataFactory.INSTANCE;
        hb.a_2 idDataDefinition = new hb.a_2<>(rootScope, idDataType, idDataFactory, 2);
        module.a(a1.b_2.r(idDataDefinition.b, null, rootScope), new jb.a_2<>(idDataDefinition), false);
        r9.d_2 contextStoreType = r9.s_2.a(ContextStore.class);
        ContextStoreSingle contextStoreSingle = ContextStoreSingle.INSTANCE;
        hb.a_2 contextStoreDefinition = new hb.a_2<>(rootScope, contextStoreType, contextStoreSingle, 1);
        jb.c_2 contextStoreFactory = a.k_2.f(contextStoreDefinition, module, a1.b_2.r(contextStoreDefinition.b, null, rootScope), false);
        // module.b and module.a are first read here because the three direct registrations above
        // never touch them. module.a is read once for both later checks.
        HashSet eagerInstances = module.b;
        boolean createdAtStart = module.a;
        if (createdAtStart) {
            eagerInstances.add(contextStoreFactory);
        }
        r9.d_2 emptyServiceType = r9.s_2.a(EmptyService.class);
        // EmptyService uses EmptyServiceSingle. This is a separate producer from
        // EmptyServiceSingleton, which builds BiometricsManager in CoreDefinitions.
        EmptyServiceSingle emptyServiceSingle = EmptyServiceSingle.INSTANCE;
        hb.a_2 emptyServiceDefinition = new hb.a_2<>(rootScope, emptyServiceType, emptyServiceSingle, 1);
        jb.c_2 emptyServiceFactory = a.k_2.f(emptyServiceDefinition, module, a1.b_2.r(emptyServiceDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(emptyServiceFactory);
        }
        return f9.p_2.a;
    }
}

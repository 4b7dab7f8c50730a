package app.di;

import checkout.CheckoutPresenter;
import app.injection.InjectionRepository;
import presenter.ActivityPresenter;
import router.Router;

import java.util.HashSet;

public final class DataSourceDefinitions extends r9.j_2 implements q9.l_2 {
    public static final DataSourceDefinitions INSTANCE = new DataSourceDefinitions();

    public DataSourceDefinitions() {
        super(1);
    }

    /**
     * Registers presenters and the router in the root scope. InjectionRepository and Router use a
     * trailing 1 and can join module.b. The two presenters use a trailing 2 and go straight to
     * module.a.
     */
    @Override
    public final Object invoke(Object receiver) {
        lb.a_2 module = (lb.a_2) receiver;
        r9.i_2.f(module, "$this$module");
        r9.d_2 injectionRepositoryType = r9.s_2.a(InjectionRepository.class);
        nb.b_2 rootScope = ob.a_2.c;
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        hb.a_2 injectionRepositoryDefinition = new hb.a_2<>(rootScope, injectionRepositoryType, serviceFactory, 1);
        jb.c_2 injectionRepositoryFactory = a.k_2.f(injectionRepositoryDefinition, module, a1.b_2.r(injectionRepositoryDefinition.b, null, rootScope), false);
        HashSet eagerInstances = module.b;
        boolean createdAtStart = module.a;
        if (createdAtStart) {
            eagerInstances.add(injectionRepositoryFactory);
        }
        r9.d_2 activityPresenterType = r9.s_2.a(ActivityPresenter.class);
        ActivityPresenterFactory activityPresenterFactory = ActivityPresenterFactory.INSTANCE;
        // ActivityPresenterFactory asks for the activity type, InjectionRegistry and
        // InjectionRepository. These are registered in ActivityFactoryDefinition, CoreDefinitions
        // and here.
        hb.a_2 activityPresenterDefinition = new hb.a_2<>(rootScope, activityPresenterType, activityPresenterFactory, 2);
        module.a(a1.b_2.r(activityPresenterDefinition.b, null, rootScope), new jb.a_2<>(activityPresenterDefinition), false);
        r9.d_2 checkoutPresenterType = r9.s_2.a(CheckoutPresenter.class);
        PresenterFactory presenterFactory = PresenterFactory.INSTANCE;
        // PresenterFactory needs AppConfig, ApiClient and CartRepository2, all of which are
        // registered only in CoreDefinitions.
        hb.a_2 checkoutPresenterDefinition = new hb.a_2<>(rootScope, checkoutPresenterType, presenterFactory, 2);
        module.a(a1.b_2.r(checkoutPresenterDefinition.b, null, rootScope), new jb.a_2<>(checkoutPresenterDefinition), false);
        r9.d_2 routerType = r9.s_2.a(Router.class);
        RouterSingleton routerSingleton = RouterSingleton.INSTANCE;
        // RouterSingleton needs CartStorage, which is registered only in CoreDefinitions.
        hb.a_2 routerDefinition = new hb.a_2<>(rootScope, routerType, routerSingleton, 1);
        jb.c_2 routerFactory = a.k_2.f(routerDefinition, module, a1.b_2.r(routerDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(routerFactory);
        }
        return f9.p_2.a;
    }
}

package app.di;

import browser.BrowserController;
import app.core2.WebViewEventDispatcher;
import app.core2.WebViewEventListeners;
import app.tabbar.TabBarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public final class StorageDefinitions extends r9.j_2 implements q9.l_2 {
    public static final StorageDefinitions INSTANCE = new StorageDefinitions();

    public StorageDefinitions() {
        super(1);
    }

    /**
     * TabBarView uses a trailing 2 and goes straight to module.a. BrowserController and
     * WebViewEventDispatcher use a trailing 1, and the dispatcher is also registered under three
     * listener types.
     */
    @Override
    public final Object invoke(Object receiver) {
        lb.a_2 module = (lb.a_2) receiver;
        r9.i_2.f(module, "$this$module");
        r9.d_2 tabBarViewType = r9.s_2.a(TabBarView.class);
        nb.b_2 rootScope = ob.a_2.c;
        ActivityPresenterFactory2 activityPresenterFactory2 = ActivityPresenterFactory2.INSTANCE;
        hb.a_2 tabBarViewDefinition = new hb.a_2<>(rootScope, tabBarViewType, activityPresenterFactory2, 2);
        module.a(a1.b_2.r(tabBarViewDefinition.b, null, rootScope), new jb.a_2<>(tabBarViewDefinition), false);
        r9.d_2 browserControllerType = r9.s_2.a(BrowserController.class);
        BrowserControllerSingle browserControllerSingle = BrowserControllerSingle.INSTANCE;
        hb.a_2 browserControllerDefinition = new hb.a_2<>(rootScope, browserControllerType, browserControllerSingle, 1);
        jb.c_2 browserControllerFactory = a.k_2.f(browserControllerDefinition, module, a1.b_2.r(browserControllerDefinition.b, null, rootScope), false);
        HashSet eagerInstances = module.b;
        boolean createdAtStart = module.a;
        if (createdAtStart) {
            eagerInstances.add(browserControllerFactory);
        }
        r9.d_2 eventDispatcherType = r9.s_2.a(WebViewEventDispatcher.class);
        DefaultStoreSingle defaultStoreSingle = DefaultStoreSingle.INSTANCE;
        hb.a_2 eventDispatcherDefinition = new hb.a_2<>(rootScope, eventDispatcherType, defaultStoreSingle, 1);
        // Kept in a local typed jb.b_2 so that its field a can be extended and the same factory
        // registered again for each listener type.
        jb.b_2 eventDispatcherFactory = a.k_2.f(eventDispatcherDefinition, module, a1.b_2.r(eventDispatcherDefinition.b, null, rootScope), false);
        if (createdAtStart) {
            eagerInstances.add(eventDispatcherFactory);
        }
        // the same instance is also bound to each listener type
        w9.b_2[] listenerTypes = {r9.s_2.a(WebViewEventListeners.class), r9.s_2.a(WebViewEventListeners.DialogListener.class), r9.s_2.a(WebViewEventListeners.PageListener.class)};
        hb.a_2 eventDispatcherBean = eventDispatcherFactory.a;
        Collection secondaryTypes = eventDispatcherBean.f;
        r9.i_2.f(secondaryTypes, "<this>");
        // With no existing entries in f the capacity is 0 + 3 = 3. Old entries come first, then
        // the three listener types in array order.
        int boundTypesCapacity = secondaryTypes.size() + listenerTypes.length;
        ArrayList boundTypes = new ArrayList<>(boundTypesCapacity);
        boundTypes.addAll(secondaryTypes);
        boundTypes.addAll(g9.g_2.Q(listenerTypes));
        eventDispatcherBean.f = boundTypes;
        // Each listener type is registered separately, in array order, with the same factory and
        // true. A type added to listenerTypes is picked up both by field f and by this loop.
        for (w9.b_2 listenerType : listenerTypes) {
            hb.a_2 boundEventDispatcherBean = eventDispatcherFactory.a;
            module.a(a1.b_2.r(listenerType, boundEventDispatcherBean.c, boundEventDispatcherBean.a_5), eventDispatcherFactory, true);
        }
        return f9.p_2.a;
    }
}

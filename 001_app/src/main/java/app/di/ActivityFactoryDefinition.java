package app.di;

public final class ActivityFactoryDefinition extends r9.j_2 implements q9.l_2 {
    public static final ActivityFactoryDefinition INSTANCE = new ActivityFactoryDefinition();

    public ActivityFactoryDefinition() {
        super(1);
    }

    /**
     * Registers the activity type in the root scope with a trailing 2. It is wrapped in jb.a_2 and
     * passed straight to module.a, so it never joins module.b.
     */
    @Override
    public final Object invoke(Object receiver) {
        lb.a_2 module = (lb.a_2) receiver;
        r9.i_2.f(module, "$this$module");
        r9.d_2 activityType = r9.s_2.a(androidx.appcompat.app.c_2.class);
        nb.b_2 rootScope = ob.a_2.c;
        CurrentActivityFactory currentActivityFactory = CurrentActivityFactory.INSTANCE;
        hb.a_2 activityDefinition = new hb.a_2<>(rootScope, activityType, currentActivityFactory, 2);
        module.a(a1.b_2.r(activityDefinition.b, null, rootScope), new jb.a_2<>(activityDefinition), false);
        return f9.p_2.a;
    }
}

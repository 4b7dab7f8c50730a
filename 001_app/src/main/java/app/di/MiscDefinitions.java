package app.di;

import theme.Repository;

public final class MiscDefinitions extends r9.j_2 implements q9.l_2 {
    public static final MiscDefinitions INSTANCE = new MiscDefinitions();

    public MiscDefinitions() {
        super(1);
    }

    /**
     * Registers only Repository, with a trailing 1. module.a is read inline, so the factory joins
     * module.b only if module.a is true at this point.
     */
    @Override
    public final Object invoke(Object receiver) {
        lb.a_2 module = (lb.a_2) receiver;
        r9.i_2.f(module, "$this$module");
        r9.d_2 repositoryType = r9.s_2.a(Repository.class);
        nb.b_2 rootScope = ob.a_2.c;
        ThemeSingle themeSingle = ThemeSingle.INSTANCE;
        hb.a_2 repositoryDefinition = new hb.a_2<>(rootScope, repositoryType, themeSingle, 1);
        jb.c_2 repositoryFactory = a.k_2.f(repositoryDefinition, module, a1.b_2.r(repositoryDefinition.b, null, rootScope), false);
        if (module.a) {
            module.b.add(repositoryFactory);
        }
        return f9.p_2.a;
    }
}

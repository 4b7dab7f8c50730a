package di;

import java.util.List;

public final class ModuleLoadAction extends r9.j_2 implements q9.a_2 {
    public final List<lb.a_2> modules;
    public final EagerInitializer owner;

    public ModuleLoadAction(EagerInitializer eagerInitializer, List<lb.a_2> list) {
        super(0);
        this.owner = eagerInitializer;
        this.modules = list;
    }

    @Override
    public final Object invoke() {
        EagerInitializer eagerInitializer = this.owner;
        eagerInitializer.scope.loadModules(this.modules, eagerInitializer.moduleLoadFlag);
        return f9.p_2.a;
    }
}

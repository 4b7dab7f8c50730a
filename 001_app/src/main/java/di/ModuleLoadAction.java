/*
 * Zero-argument callback that loads a fixed list of Koin modules into the owning
 * EagerInitializer's scope, passing that initializer's moduleLoadFlag.
 */
package di;

import java.util.List;

public final class ModuleLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final List<org.koin.core.module.Module> modules;
    public final EagerInitializer owner;

    public ModuleLoadAction(EagerInitializer eagerInitializer, List<org.koin.core.module.Module> list) {
        super(0);
        this.owner = eagerInitializer;
        this.modules = list;
    }

    @Override
    public final Object invoke() {
        EagerInitializer eagerInitializer = this.owner;
        // The flag passed here is always true, because the field is a final constant.
        eagerInitializer.scope.loadModules(this.modules, eagerInitializer.moduleLoadFlag);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * A HashSet whose add also registers each element with the module for creation at start. Elements
 * must be BeanInstances whose factory is a SingleInstanceFactory.
 */
package instance;

import java.util.HashSet;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * A module's eager set as its definitions fill it: each single added here is also handed to the
 * module, so the container creates it when it starts.
 */
public final class EagerInstances extends HashSet<Object> {
    private final Module module;

    public EagerInstances(Module module) {
        this.module = module;
    }

    @Override
    public boolean add(Object instance) {
        // The casts throw ClassCastException for any other element before the set changes;
        // registration happens even when the element is already present.
        module.prepareForCreationAtStart((SingleInstanceFactory) ((BeanInstance) instance).instances);
        return super.add(instance);
    }
}

/*
 * Gives start-up code the wrapped Koin, a Logger over Koin's logger and a Registry over the
 * instance registry's map, all taken once at construction. loadModules passes createEagerInstances
 * as false, so eager singles in the loaded modules are not made by that call.
 */
package di;

import java.util.List;
import java.util.Map;

import logging.Logger;

import org.koin.core.Koin;

/** The Koin container as the start-up declaration sees it; hands on to the Koin it wraps. */
public final class Container {
    public final Koin koin;
    public final Logger logger;
    public final Registry registry;

    public Container(Koin koin) {
        this.koin = koin;
        this.logger = new Logger(koin.getLogger());
        this.registry = new Registry(koin.getInstanceRegistry().getInstances());
    }

    public final void loadModules(List modules, boolean allowOverride) {
        koin.loadModules(modules, allowOverride, false);
    }

    /** The container's definitions, by index key. */
    public static final class Registry {
        public final Map definitions;

        Registry(Map definitions) {
            this.definitions = definitions;
        }
    }
}

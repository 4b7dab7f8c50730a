/*
 * Wraps one Koin: instanceRegistry is that same object, and registry and scopeRegistry are one
 * KoinSetup built over this wrapper. The no-arg constructor takes Koin's global context, which
 * throws IllegalStateException when no Koin has been started. loadModules passes
 * createEagerInstances as false, so loading creates no eager singles.
 */
package di;

import app.koin.KoinSetup;

import java.util.List;

import kotlin.reflect.KClass;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Logger;

/** The Koin container as the app's code names it; hands on to the org.koin.core.Koin it wraps. */
public final class KoinScope {
    public final Koin koin;
    public final Logger logger;
    public final Koin instanceRegistry;
    public final KoinSetup registry;
    public final KoinSetup scopeRegistry;

    /** The started container (Koin's global context). */
    public KoinScope() {
        this(GlobalContext.INSTANCE.get());
    }

    public KoinScope(Koin koin) {
        this.koin = koin;
        this.logger = koin.getLogger();
        this.instanceRegistry = koin;
        this.registry = new KoinSetup(this);
        this.scopeRegistry = registry;
    }

    public final void loadModules(List modules, boolean allowOverride) {
        koin.loadModules(modules, allowOverride, false);
    }

    /** The instance of clazz from the root scope. */
    public final Object get(Object parameters, KClass clazz, Object qualifier) {
        return registry.rootScope.get(parameters, clazz, qualifier);
    }
}

/*
 * Owns a KoinScope and creates its eager instances, measuring and logging the duration only when
 * the logger is at debug level.
 */
package di;

public class EagerInitializer {
    public final KoinScope scope = new KoinScope();
    /**
     * Always true; ModuleLoadAction passes it to loadModules.
     */
    public final boolean moduleLoadFlag = true;

    public final void initEagerInstances() {
        KoinScope koinScope = this.scope;
        org.koin.core.logger.Logger logger = koinScope.logger;
        logger.debug("create eager instances ...");
        org.koin.core.logger.Level level = org.koin.core.logger.Level.DEBUG;
        // Below debug level the instances are created directly without timing; otherwise the same
        // work runs inside measureDuration and the elapsed time is logged.
        if (!logger.isAt(level)) {
            koinScope.instanceRegistry.createEagerInstances();
            return;
        }
        logger.debug("eager instances created in " + measure.CoroutineLauncher.measureDuration(new EagerInitAction(koinScope)) + "");
    }
}

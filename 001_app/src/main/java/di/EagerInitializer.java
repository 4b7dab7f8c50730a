package di;

public final class EagerInitializer {
    public final KoinScope scope = new KoinScope();
    public final boolean moduleLoadFlag = true;

    public final void initEagerInstances() {
        KoinScope koinScope = this.scope;
        kb.c_2 logger = koinScope.logger;
        logger.c("create eager instances ...");
        kb.b_2 level = kb.b_2.DEBUG;
        if (!logger.d(level)) {
            koinScope.instanceRegistry.createEagerInstances();
            return;
        }
        logger.a("eager instances created in " + a1.k_2.H(new EagerInitAction(koinScope)) + "");
    }
}

/*
 * Zero-argument callback that makes a KoinScope's instance registry create its eager instances, so
 * EagerInitializer can time that work.
 */
package di;

public final class EagerInitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final KoinScope owner;

    public EagerInitAction(KoinScope koinScope) {
        super(0);
        this.owner = koinScope;
    }

    @Override
    public final Object invoke() {
        this.owner.instanceRegistry.createEagerInstances();
        return kotlin.Unit.INSTANCE;
    }
}

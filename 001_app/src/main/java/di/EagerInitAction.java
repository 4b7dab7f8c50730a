package di;

public final class EagerInitAction extends r9.j_2 implements q9.a_2 {
    public final KoinScope owner;

    public EagerInitAction(KoinScope koinScope) {
        super(0);
        this.owner = koinScope;
    }

    @Override
    public final Object invoke() {
        this.owner.instanceRegistry.createEagerInstances();
        return f9.p_2.a;
    }
}

/*
 * Routes the coroutine machinery to the short names: create calls e and invokeSuspend calls g, so
 * a subclass supplies g and, if it needs its own copy, overrides e.
 */
package k9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under its shortened member names: {@code e} is
 * create and {@code g} is invokeSuspend.
 */
public abstract class i_2 extends SuspendLambda {

    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /**
     * Calls super.create directly, not create, so the call does not loop back through the override
     * below.
     */
    public Continuation e(Object value, Continuation<?> completion) {
        return super.create(value, completion);
    }

    public abstract Object g(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return e(value, completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return g(result);
    }
}

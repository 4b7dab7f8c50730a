package app.core;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.EventLoop;

/**
 * The coroutine that runBlocking runs (kotlinx.coroutines' BlockingCoroutine, which is not public)
 * for a caller that blocks its own thread on it: {@code t} is the caller's event loop, {@code m0}
 * starts the block, {@code z} cancels, {@code T()} reads the state. Completion wakes the blocked
 * thread.
 */
public final class d_2<T> extends AbstractCoroutine<T> {
    private final Thread blockedThread;

    public final EventLoop t;

    public d_2(CoroutineContext parentContext, Thread blockedThread, EventLoop eventLoop) {
        super(parentContext, true, true);
        this.blockedThread = blockedThread;
        this.t = eventLoop;
    }

    /** Starts {@code block} with {@code receiver}; {@code start} is CoroutineStart's ordinal + 1. */
    public final <R> void m0(int start, R receiver, Function2 block) {
        start(CoroutineStart.values()[start - 1], receiver, block);
    }

    public final boolean z(Throwable cause) {
        return cancelCoroutine(cause);
    }

    public final Object T() {
        return getState$kotlinx_coroutines_core();
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    @Override
    protected void afterCompletion(Object state) {
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }
}

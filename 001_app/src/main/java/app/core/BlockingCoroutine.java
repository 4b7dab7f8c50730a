/*
 * Only afterCompletion acts on the stored thread. The event loop is kept for the caller and never
 * used here.
 */
package app.core;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;

/**
 * The coroutine that runBlocking runs (kotlinx.coroutines' BlockingCoroutine, which is not public)
 * for a caller that blocks its own thread on it: {@code eventLoop} is the caller's event loop and
 * {@code state()} reads the state. Completion wakes the blocked thread.
 */
public final class BlockingCoroutine<T> extends AbstractCoroutine<T> {
    private final Thread blockedThread;

    public final EventLoop eventLoop;

    public BlockingCoroutine(CoroutineContext parentContext, Thread blockedThread, EventLoop eventLoop) {
        // The two true flags make the coroutine join its parent's job and start active.
        super(parentContext, true, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    public final Object state() {
        return getState$kotlinx_coroutines_core();
    }

    @Override
    protected boolean isScopedCoroutine() {
        // Marked scoped, so a failure is rethrown to the waiting caller rather than reported to
        // the parent as a child's failure.
        return true;
    }

    @Override
    protected void afterCompletion(Object state) {
        // A thread completing its own coroutine is running, not parked, so no unpark is needed.
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }
}

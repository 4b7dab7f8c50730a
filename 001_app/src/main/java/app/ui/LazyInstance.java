/*
 * Creates one shared instance on the first request using double-checked locking. Because the field
 * is volatile, later callers can return the instance without taking the lock.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public class LazyInstance<T, A> {
    private volatile T instance;
    private Function1<? super A, ? extends T> creator;

    public LazyInstance(Function1<? super A, ? extends T> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    public final T getInstance(A arg) {
        T t;
        if (this.instance != null) {
            return this.instance;
        }
        synchronized (this) {
            if (this.instance == null) {
                Function1<? super A, ? extends T> function = this.creator;
                Intrinsics.checkNotNull(function);
                this.instance = function.invoke(arg);
                // Clearing the creator releases it after its single use, so arguments passed on
                // later calls are ignored. The creator must not return null, because a null result
                // makes the next call fail the not-null check.
                this.creator = null;
            }
            t = this.instance;
        }
        return t;
    }
}

package app.ui;

import q9.l_2;

import r9.i_2;

public class LazyInstance<T, A> {
    private volatile T instance;
    private l_2<? super A, ? extends T> creator;

    public LazyInstance(l_2<? super A, ? extends T> creator) {
        i_2.f(creator, "creator");
        this.creator = creator;
    }

    /**
     * creator runs at most once, so the arg of later calls is ignored.
     */
    public final T getInstance(A arg) {
        T t;
        if (this.instance != null) {
            return this.instance;
        }
        synchronized (this) {
            if (this.instance == null) {
                l_2<? super A, ? extends T> function = this.creator;
                i_2.c(function);
                this.instance = function.invoke(arg);
                // Clearing creator releases what it holds once the value exists.
                this.creator = null;
            }
            t = this.instance;
        }
        return t;
    }
}

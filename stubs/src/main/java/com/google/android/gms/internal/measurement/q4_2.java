// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): a present optional value.
package com.google.android.gms.internal.measurement;

public final class q4_2<T> extends p4_2 {
    public final T q;

    public q4_2(T value) {
        this.q = value;
    }

    @Override
    public T a() {
        return q;
    }

    @Override
    public boolean b() {
        return true;
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): the absent optional value.
package com.google.android.gms.internal.measurement;

public final class o4_2 extends p4_2 {
    public static final o4_2 q = new o4_2();

    @Override
    public Object a() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public boolean b() {
        return false;
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): an optional value.
package com.google.android.gms.internal.measurement;

public abstract class p4_2 {
    /** The value. */
    public abstract Object a();

    /** Whether a value is present. */
    public abstract boolean b();
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): a function of the script interpreter, by its code.
package com.google.android.gms.internal.measurement;

public class a0_2 {
    public final int q;

    public a0_2(int code) {
        this.q = code;
    }
}

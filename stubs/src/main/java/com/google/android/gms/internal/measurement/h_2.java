// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): a number value of the script interpreter.
package com.google.android.gms.internal.measurement;

public class h_2 implements o_2 {
    public final Double a;

    public h_2(Double value) {
        this.a = value;
    }

    @Override
    public Double f() {
        return a;
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): a group of functions of the script interpreter, chosen by kind.
package com.google.android.gms.internal.measurement;

public class v_2 extends u_2 {
    public final int b;

    public v_2(int kind) {
        this.b = kind;
    }
}

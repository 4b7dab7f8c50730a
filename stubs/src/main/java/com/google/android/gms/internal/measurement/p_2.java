// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): a call of a named function with its arguments.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class p_2 implements o_2 {
    public final String q;
    public final ArrayList r;

    public p_2(String name, ArrayList arguments) {
        this.q = name;
        this.r = arguments;
    }

    @Override
    public Double f() {
        return Double.NaN;
    }
}

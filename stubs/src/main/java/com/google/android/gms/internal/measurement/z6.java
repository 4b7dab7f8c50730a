// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): the event being processed, as a value of the script interpreter.
package com.google.android.gms.internal.measurement;

import androidx.fragment.app.e0_2;

public class z6 implements o_2 {
    public final e0_2 a;

    public z6(e0_2 state) {
        this.a = state;
    }

    @Override
    public Double f() {
        return Double.NaN;
    }
}

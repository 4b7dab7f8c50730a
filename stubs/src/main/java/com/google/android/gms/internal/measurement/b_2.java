// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): an event: its parameters, copied by clone.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class b_2 implements Cloneable {
    public final HashMap<String, Object> a = new HashMap<>();

    @Override
    public b_2 clone() {
        b_2 copy = new b_2();
        copy.a.putAll(a);
        return copy;
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): flag overrides read from a file, by group and name.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public final class d4_2 {
    public final Map a;

    public d4_2(Map overrides) {
        this.a = overrides;
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): the content URI of the flag overrides.
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public static final Object f = null;

    private m4_2() {
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): a supplier of a value.
package com.google.android.gms.internal.measurement;

public interface r4_2 {
    Object a();
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): a value of the measurement script interpreter.
package com.google.android.gms.internal.measurement;

public interface o_2 {
    /** The value as a number. */
    Double f();
}

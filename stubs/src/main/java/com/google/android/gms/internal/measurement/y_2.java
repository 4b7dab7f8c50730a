// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): the assignment of a value in a scope.
package com.google.android.gms.internal.measurement;

public interface y_2 {
    Object a(o_2 value);
}

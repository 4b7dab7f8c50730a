// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): the handler of functions that no group registered.
package com.google.android.gms.internal.measurement;

public class z_2 extends u_2 {
}

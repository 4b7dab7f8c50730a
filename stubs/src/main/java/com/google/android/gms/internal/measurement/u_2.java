// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): a group of functions of the script interpreter; this stand-in holds none.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public final ArrayList<a0_2> a = new ArrayList<>();

    /** Runs the named function. */
    public o_2 a(String name, l4.m_2 scope, List arguments) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}

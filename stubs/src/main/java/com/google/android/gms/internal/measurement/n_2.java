// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): a callback of the script interpreter.
package com.google.android.gms.internal.measurement;

import java.util.List;

import script.Scope;

public abstract class n_2 {
    public abstract o_2 a(Scope scope, List arguments);
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement,
// AAR only, obfuscated names): the state of the event being processed
// (R8 put it in this package).
package androidx.fragment.app;

import com.google.android.gms.internal.measurement.b_2;

public class e0_2 {
    public b_2 c;

    public e0_2(b_2 event) {
        this.c = event;
    }
}

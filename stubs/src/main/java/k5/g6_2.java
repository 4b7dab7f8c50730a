// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the client of the remote measurement service.
package k5;

public class g6_2 {
    public d4_2 q;
    public p2_2 t;

    /** Notes that the service was used. */
    public void r() {
    }

    /** Stores a conditional user property. */
    public void l(b_2 property) {
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the measurement flags.
package k5;

public final class l2_2 {
    public static final k2 O = new k2("O");

    private l2_2() {
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): a component of the measurement runtime.
package k5;

public class x3_2 {
    public d4_2 q;
}

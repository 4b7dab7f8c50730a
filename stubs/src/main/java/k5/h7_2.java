// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the identity of the app being measured.
package k5;

public class h7_2 {
    public final String q;

    public h7_2(String packageName) {
        this.q = packageName;
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): a flag: its name and the conversion of its value.
package k5;

public class k2 {
    public final String a;

    public k2(String name) {
        this.a = name;
    }

    /** The value as given. */
    public Object a(Object value) {
        return value;
    }
}

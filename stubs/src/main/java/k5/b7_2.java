// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): a user property.
package k5;

public class b7_2 {
    public final long a;
    public final Object b;
    public final String c;
    public final String d;

    public b7_2(long timestamp, Object value, String name, String origin) {
        this.a = timestamp;
        this.b = value;
        this.c = name;
        this.d = origin;
    }
}

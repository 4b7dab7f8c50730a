// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): a screen: name, class and id.
package k5;

public class q5_2 {
    public final String a;
    public final String b;
    public final long c;

    public q5_2(String name, String className, long id) {
        this.a = name;
        this.b = className;
        this.c = id;
    }
}

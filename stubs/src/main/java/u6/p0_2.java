// Stand-in for Play Core internals (com.google.android.play:core, AAR only, obfuscated names): an asset pack known to the registry: its version and its name.
package u6;

public class p0_2 {
    public int a;
    public final a_3 c = new a_3();

    /** The pack's name. */
    public static final class a_3 {
        public String a;
    }
}

// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): the measurement settings.
package k5;

public class e_2 {
    public a_3 s = (appId, name) -> null;

    /** A source of settings by app id and name. */
    public interface a_3 {
        String k(String appId, String name);
    }
}

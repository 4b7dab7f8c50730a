// Stand-in for androidx.core's ActivityRecreator (androidx.core:core, AAR only, obfuscated names): the
// activity compat flags.
package g1;

public final class a_2 {
    public static int c;

    private a_2() {
    }
}

// Stand-in for appcompat's R.styleable (androidx.appcompat:appcompat, AAR only, obfuscated names): the
// attributes of the emoji-enabled text views.
package b;

public final class c_2 {
    public static final int[] P = new int[15];

    private c_2() {
    }
}

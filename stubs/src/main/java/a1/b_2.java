// Stand-in for Play services' basement internals (com.google.android.gms:play-services-basement, AAR only,
// obfuscated names): a null check.
package a1;

public final class b_2 {
    private b_2() {
    }

    public static void I(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}

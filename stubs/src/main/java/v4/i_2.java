// Stand-in for Play services' basement internals (com.google.android.gms:play-services-basement, AAR only,
// obfuscated names): argument checks.
package v4;

public final class i_2 {
    private i_2() {
    }

    /** Checks that the text is not empty and returns it. */
    public static String d(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    /** Checks that the reference is not null and returns it. */
    public static <T> T g(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}

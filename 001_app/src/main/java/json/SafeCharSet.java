/*
 * Character membership set: code points below 128 are flags in a 128-entry boolean table, and any
 * others are kept in a string that is searched linearly. The constants are built once when the
 * class loads.
 */
package json;

import java.util.Arrays;

public final class SafeCharSet {
    public static final SafeCharSet URL_SAFE;
    public static final SafeCharSet EMPTY = new SafeCharSet("");
    public static final SafeCharSet PRIMARY;
    public static final SafeCharSet SECONDARY;
    public static final SafeCharSet TERTIARY;
    public static final SafeCharSet QUATERNARY;

    /**
     * Indexed directly by code point, so entry 97 stands for 'a'.
     */
    public final boolean[] asciiBits;
    public boolean hasNonAscii;
    /**
     * Stays null when no non-ASCII characters were given, which is why contains checks hasNonAscii
     * first.
     */
    public String nonAsciiChars;

    public SafeCharSet(String chars) {
        asciiBits = new boolean[128];
        hasNonAscii = false;
        Arrays.fill(asciiBits, false);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length(); i++) {
            int ch = chars.codePointAt(i);
            // Example: "a-é" sets the flags for 'a' (97) and '-' (45) and leaves "é" in
            // nonAsciiChars.
            if (ch < 128) {
                asciiBits[ch] = true;
            } else {
                sb.appendCodePoint(ch);
            }
        }
        if (sb.length() > 0) {
            hasNonAscii = true;
            nonAsciiChars = sb.toString();
        }
    }

    /**
     * ch must not be negative, because a negative value indexes outside the table and throws.
     */
    public boolean contains(int ch) {
        if (ch < 128) {
            return asciiBits[ch];
        }
        // A linear search of the stored code points, used only for values of 128 and above.
        return hasNonAscii && nonAsciiChars.indexOf(ch) != -1;
    }

    public boolean excludes(int ch) {
        return !contains(ch);
    }

    static {
        new SafeCharSet("");
        PRIMARY = new SafeCharSet("");
        SECONDARY = new SafeCharSet("");
        TERTIARY = new SafeCharSet("");
        new SafeCharSet("");
        QUATERNARY = new SafeCharSet("");

        // Letters, digits, '-' and '_': contains('_') is true and contains('.') is false.
        URL_SAFE = new SafeCharSet("abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-_");
    }
}

// Stand-in for the URI escaper bundled in SnakeYAML (org.yaml:snakeyaml keeps its copy private; renamed):
// percent-encodes, as UTF-8, every character that is not safe in a URI.
package escape;

import java.nio.charset.StandardCharsets;

public class EscapeTable {
    private static final String SAFE = "-_.!~*'()@:$&,;=[]/";

    /** Indexed by character: true for a letter, a digit or one of SAFE. */
    public final boolean[] safeChars = new boolean[128];

    public EscapeTable() {
        for (char c = '0'; c <= '9'; c++) {
            safeChars[c] = true;
        }
        for (char c = 'a'; c <= 'z'; c++) {
            safeChars[c] = true;
            safeChars[c - 'a' + 'A'] = true;
        }
        for (int i = 0; i < SAFE.length(); i++) {
            safeChars[SAFE.charAt(i)] = true;
        }
    }

    /** The text with every unsafe character from index on percent-encoded. */
    public String escapeFrom(int index, String text) {
        StringBuilder out = new StringBuilder(text.length() + 16).append(text, 0, index);
        int i = index;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            int length = Character.charCount(codePoint);
            if (codePoint < safeChars.length && safeChars[codePoint]) {
                out.append((char) codePoint);
            } else {
                // An unpaired surrogate comes out here as %3F, the byte getBytes puts in its
                // place, where SnakeYAML's escaper throws IllegalArgumentException.
                for (byte b : text.substring(i, i + length).getBytes(StandardCharsets.UTF_8)) {
                    out.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                            .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
                }
            }
            i += length;
        }
        return out.toString();
    }
}

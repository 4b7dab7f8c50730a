/*
 * Holds shared text helpers: a UTF-8 decoder set to report malformed input, and an escape routine
 * that scans a string and, at the first character needing escaping, hands the rest to EscapeTable.
 */
package textutil;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

import escape.EscapeTable;

public abstract class TextUtils2 {

    public static final CharsetDecoder utf8Decoder = Charset.forName("UTF-8")
        .newDecoder()
        .onMalformedInput(CodingErrorAction.REPORT);
    public static final EscapeTable charTable = new EscapeTable();

    /**
     * A string whose characters are all marked safe comes back as the same object. Otherwise the
     * table processes it from the first flagged index.
     */
    public static String escape(String v) {
        EscapeTable table = charTable;
        int length = v.length();
        for (int i = 0; i < length; i++) {
            char ch = v.charAt(i);
            boolean[] safeChars = table.safeChars;
            // The first character outside the table or not marked safe hands the rest over to the table
            if (ch >= safeChars.length || !safeChars[ch]) {
                v = table.escapeFrom(i, v);
                break;
            }
        }
        return v;
    }
}

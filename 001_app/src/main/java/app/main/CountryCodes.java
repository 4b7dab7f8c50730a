/*
 * Static lookup tables that turn small integer codes into country codes, display names and
 * zero-based ids, turn names back into codes, and name token types and statuses, plus a few string
 * and hash helpers. Each table is a chain of equality checks. Out-of-range input either throws or
 * yields the literal text "null", depending on the method. parseCountry reverses countryName for 1
 * through 6, so names round-trip through fromName.
 */
package app.main;

public final class CountryCodes {
    /**
     * Unlike concat, a null first argument makes the StringBuilder constructor throw
     * NullPointerException, while a null second argument is appended as "null".
     */
    public static String concatWithBuilder(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        // String concatenation turns a null on either side into "null", so concat(null, "x") gives
        // "nullx".
        return first + second;
    }

    public static String joinStrings(String first, String second) {
        return concat(first, second);
    }

    public static String concat2(String first, String second) {
        return concat(first, second);
    }

    public static int hashStep(String text, int offset, int factor) {
        return hashCombine(text, offset, factor);
    }

    public static int fromName(String name) {
        return parseCountry(name);
    }

    /**
     * The code ("FR", "ES", ...) under which the config manager picks the country's environment.
     */
    public static String toName(int country) {
        return countryCode(country);
    }

    /**
     * Same table as countryName, except that unknown codes return the text "null" instead of
     * throwing.
     */
    public static String countryLabel(int country) {
        return countryNameOrNull(country);
    }

    /**
     * Codes 1 to 5 give the codes listed here and 6 gives an empty string. Every other value,
     * including 0 and negatives, reaches throw null and so throws NullPointerException.
     */
    public static String countryCode(int country) {
        if (country == 1) {
            return "FR";
        }
        if (country == 2) {
            return "ES";
        }
        if (country == 3) {
            return "GR";
        }
        if (country == 4) {
            return "BE-FR";
        }
        if (country == 5) {
            return "BE-NL";
        }
        if (country != 6) {
            throw null;
        }
        return "";
    }

    /**
     * The id is one less than the code, so 1 gives 0L and 5 gives 4L. Code 6 has no id here and
     * throws like any other unlisted value.
     */
    public static long countryId(int country) {
        if (country == 1) {
            return 0L;
        }
        if (country == 2) {
            return 1L;
        }
        if (country == 3) {
            return 2L;
        }
        if (country == 4) {
            return 3L;
        }
        if (country != 5) {
            throw null;
        }
        return 4L;
    }

    public static int hashCombine(String text, int offset, int factor) {
        // Int arithmetic wraps on overflow. Example: "a".hashCode() is 97, so offset 3 and factor
        // 31 give (97 + 3) * 31 = 3100.
        return (text.hashCode() + offset) * factor;
    }

    /**
     * Throws ClassCastException for any non-null argument and does nothing for null. StateListener
     * calls it with owner.secondary.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static String countryName(int country) {
        if (country == 1) {
            return "France";
        }
        if (country == 2) {
            return "Espagne";
        }
        if (country == 3) {
            return "Grece";
        }
        if (country == 4) {
            return "BelgiqueFR";
        }
        if (country == 5) {
            return "BelgiqueNL";
        }
        // 6 maps to the text "NULL", which parseCountry turns back into 6. Values outside 1 to 6
        // throw NullPointerException.
        if (country != 6) {
            throw null;
        }
        return "NULL";
    }

    public static String countryNameOrNull(int country) {
        if (country == 1) {
            return "France";
        }
        if (country == 2) {
            return "Espagne";
        }
        if (country == 3) {
            return "Grece";
        }
        if (country == 4) {
            return "BelgiqueFR";
        }
        if (country == 5) {
            return "BelgiqueNL";
        }
        if (country == 6) {
            return "NULL";
        }
        // The result is the four-letter string, not a null reference, so a test against null never
        // matches.
        return "null";
    }

    /**
     * Codes 1 to 23 map to token kind names in this fixed order, and anything else yields the
     * string "null".
     */
    public static String tokenTypeName(int type) {
        if (type == 1) {
            return "Alias";
        }
        if (type == 2) {
            return "Anchor";
        }
        if (type == 3) {
            return "BlockEnd";
        }
        if (type == 4) {
            return "BlockEntry";
        }
        if (type == 5) {
            return "BlockMappingStart";
        }
        if (type == 6) {
            return "BlockSequenceStart";
        }
        if (type == 7) {
            return "Directive";
        }
        if (type == 8) {
            return "DocumentEnd";
        }
        if (type == 9) {
            return "DocumentStart";
        }
        if (type == 10) {
            return "FlowEntry";
        }
        if (type == 11) {
            return "FlowMappingEnd";
        }
        if (type == 12) {
            return "FlowMappingStart";
        }
        if (type == 13) {
            return "FlowSequenceEnd";
        }
        if (type == 14) {
            return "FlowSequenceStart";
        }
        if (type == 15) {
            return "Key";
        }
        if (type == 16) {
            return "Scalar";
        }
        if (type == 17) {
            return "StreamEnd";
        }
        if (type == 18) {
            return "StreamStart";
        }
        if (type == 19) {
            return "Tag";
        }
        if (type == 20) {
            return "Value";
        }
        if (type == 21) {
            return "Whitespace";
        }
        if (type == 22) {
            return "Comment";
        }
        if (type == 23) {
            return "Error";
        }
        return "null";
    }

    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "TRANSIENT_ERROR";
        }
        if (status == 3) {
            return "FATAL_ERROR";
        }
        return "null";
    }

    /**
     * Matching uses equals, so it is exact and case-sensitive: "France" gives 1 but "france"
     * throws IllegalArgumentException. A null name throws NullPointerException before any
     * comparison.
     */
    public static int parseCountry(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("France")) {
            return 1;
        }
        if (name.equals("Espagne")) {
            return 2;
        }
        if (name.equals("Grece")) {
            return 3;
        }
        if (name.equals("BelgiqueFR")) {
            return 4;
        }
        if (name.equals("BelgiqueNL")) {
            return 5;
        }
        if (name.equals("NULL")) {
            return 6;
        }
        throw new IllegalArgumentException("No enum constant com.mivario.orchestra.COUNTRY.".concat(name));
    }
}

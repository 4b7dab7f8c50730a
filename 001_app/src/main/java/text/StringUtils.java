/*
 * Thin forwards to Kotlin's string functions.
 */
package text;

import kotlin.text.StringsKt;

/** Kotlin's string helpers under the names these files call; each hands on to {@link StringsKt}. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Replaces every occurrence, matching case. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean isBlank(CharSequence text) {
        // Blank means empty or only whitespace, so "" and "  " are both blank.
        return StringsKt.isBlank(text);
    }
}

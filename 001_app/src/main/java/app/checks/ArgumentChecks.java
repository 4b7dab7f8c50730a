/*
 * Provides static helpers for enum arguments stored as int codes. A zero code is sent to Kotlin's
 * parameter null check so that the exception names the parameter, and position codes map to
 * display names.
 */
package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of enum arguments that are kept as int codes, where 0 stands for null; a 0 throws
 * the same exception as {@link Intrinsics#checkNotNullParameter}.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkNotNull(int code, String paramName) {
        if (code == 0) {
            // Given null, the Kotlin helper throws with paramName in its message, so only a zero
            // code throws and any other code returns normally.
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }

    /**
     * Performs exactly the same check, so any nonzero code passes, including codes that describe
     * maps to "null".
     */
    public static void requireValid(int code, String paramName) {
        checkNotNull(code, paramName);
    }

    /**
     * Barcode scanner position name; unknown codes give "null".
     */
    public static String nameOf(int position) {
        // Shares describe's mapping, so scanner positions use the same four names.
        return describe(position);
    }

    /**
     * Feature position name (1 to 4, as the config's bottom_right, bottom_left, top_right,
     * top_left); unknown codes give "null".
     */
    public static String describe(int position) {
        if (position == 1) {
            return "BottomRight";
        }
        if (position == 2) {
            return "BottomLeft";
        }
        if (position == 3) {
            return "TopRight";
        }
        if (position == 4) {
            return "TopLeft";
        }
        // For example, 0 or 5 gives the four-letter string "null", not a null reference.
        return "null";
    }
}

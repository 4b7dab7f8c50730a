/*
 * Static helpers for the config classes: three-part string concatenation, handling of 1-based
 * numbers that rejects 0, and a table of 1 to 23 with a prefix copy.
 */
package app.config2;

public final class ConfigUtils {

    public static final int[] indexes = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23 };

    public static String concat(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static boolean isEqual(int A, int B) {
        // throw null raises a NullPointerException, so an argument of 0 fails instead of being
        // compared.
        if (A == 0) throw null;
        return A == B;
    }

    public static int decrement(int A) {
        if (A == 0) throw null;
        // Maps 1-based numbers to 0-based ones: 1 gives 0 and 4 gives 3.
        return A - 1;
    }

    public static int[] copyPrefix(int count) {
        int[] result = new int[count];
        // count must be from 0 to 23. copyPrefix(3) returns {1, 2, 3}, a count above 23 makes
        // arraycopy throw IndexOutOfBoundsException, and a negative count fails when the array is
        // created.
        System.arraycopy(indexes, 0, result, 0, count);
        return result;
    }

}

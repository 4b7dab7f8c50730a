/*
 * buildQuery mutates the caller's builder, so a builder holding "a=" plus value "1" and suffix "&"
 * returns "a=1&". hashCombine reaches ListHashCombiner through CollectionHash.
 */
package app.config2;

import java.util.List;

/**
 * String and hash steps shared by value classes.
 */
public final class ListHelper {
    private ListHelper() {
    }

    /**
     * Appends the value and the suffix to the builder and returns its text.
     */
    public static String buildQuery(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static int hashCombine(List<?> list, int accumulated, int factor) {
        return CollectionHash.hashStep(list, accumulated, factor);
    }
}

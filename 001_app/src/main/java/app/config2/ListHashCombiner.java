/*
 * Adds the list's hashCode to the running value, then multiplies: hash 5, accumulated 2 and factor
 * 31 give 217. Int overflow wraps silently.
 */
package app.config2;

import java.util.List;

/**
 * One step of the config model's hashCode over a list field.
 */
public final class ListHashCombiner {
    private ListHashCombiner() {
    }

    public static int combine(List<?> list, int accumulated, int factor) {
        return (list.hashCode() + accumulated) * factor;
    }
}

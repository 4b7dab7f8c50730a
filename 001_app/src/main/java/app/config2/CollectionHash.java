/*
 * hashStep forwards its arguments unchanged to ListHashCombiner.combine, so both give identical
 * results.
 */
package app.config2;

import java.util.List;

/**
 * The name some config classes give ListHashCombiner.
 */
public final class CollectionHash {
    private CollectionHash() {
    }

    public static int hashStep(List<?> list, int accumulated, int factor) {
        return ListHashCombiner.combine(list, accumulated, factor);
    }
}

package g9;

import kotlin.collections.CollectionsKt;

/** The size of a collection, or a default for other iterables; hands on to {@link CollectionsKt}. */
public final class k_2 {
    private k_2() {
    }

    public static int Q(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}

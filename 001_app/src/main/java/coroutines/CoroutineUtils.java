/*
 * The container reference is volatile, so a value written by the thread that starts Koin is seen
 * by readers on other threads without locking. throwIndexOverflow just forwards to CollectionsKt,
 * which throws.
 */
package coroutines;

import koin.KoinHolder;

import kotlin.collections.CollectionsKt;

/**
 * Koin's global context: holds the started container (null until KoinStarter.start). Also one
 * Kotlin collections check.
 */
public final class CoroutineUtils {
    public static final CoroutineUtils INSTANCE = new CoroutineUtils();
    public static volatile KoinHolder koinApplication;

    private CoroutineUtils() {
    }

    /** Kotlin's check for an index past Int.MAX_VALUE while counting elements. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}

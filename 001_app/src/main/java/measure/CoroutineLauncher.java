/*
 * Uses the monotonic System.nanoTime, so changes to the wall clock do not affect the result; if
 * code throws, no duration is returned.
 */
package measure;

import kotlin.jvm.functions.Function0;

/** Koin's measureDuration: runs code and returns how long it took, in milliseconds. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static double measureDuration(Function0 code) {
        long start = System.nanoTime();
        code.invoke();
        // Dividing by a double keeps the fraction: 2,500,000 ns gives 2.5.
        return (System.nanoTime() - start) / 1_000_000.0;
    }
}

package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import r9.i_2;

/**
 * Supplies the current thread's {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomSource extends kotlin.random.AbstractPlatformRandom {

    @Override
    public final Random getImpl() {
        // ThreadLocalRandom.current() is bound to the calling thread, so the returned Random
        // should not be shared across threads.
        final ThreadLocalRandom random = ThreadLocalRandom.current();
        i_2.e(random, "current()");
        return random;
    }
}

/*
 * Wraps Koin's logger: isEnabled asks whether the given level is logged, and log always writes at
 * info level.
 */
package logging;

import org.koin.core.logger.Level;

/** The container's logger; hands on to Koin's. */
public final class Logger {
    public final org.koin.core.logger.Logger koin;

    public Logger(org.koin.core.logger.Logger koin) {
        this.koin = koin;
    }

    public final boolean isEnabled(Level level) {
        return koin.isAt(level);
    }

    public final void log(String message) {
        koin.info(message);
    }
}

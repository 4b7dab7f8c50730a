/*
 * The KoinContext helpers build a new KoinScope over Koin's global context on every call, whatever
 * app is passed, and resolveKoin gives the same result as getKoin.
 */
package di;

/** A class that looks up its dependencies in the container (Koin's KoinComponent). */
public interface KoinApp {
    KoinScope getKoin();

    final class KoinContext {
        private KoinContext() {
        }

        /** The started container. */
        public static KoinScope getKoin(KoinApp app) {
            return new KoinScope();
        }

        public static KoinScope resolveKoin(KoinApp app) {
            return getKoin(app);
        }
    }
}

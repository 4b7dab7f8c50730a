/*
 * Wraps the KoinApplication being declared with a Container over its Koin. allowOverride copies
 * the inherited moduleLoadFlag once, at construction, so a later change to that flag does not
 * reach it.
 */
package di;

import org.koin.core.KoinApplication;

/** The Koin application being declared at start-up (the receiver of startKoin's declaration). */
public final class ApplicationSetup extends EagerInitializer {
    public final KoinApplication koinApplication;
    public final Container container;
    public final boolean allowOverride = moduleLoadFlag;

    public ApplicationSetup(KoinApplication koinApplication) {
        this.koinApplication = koinApplication;
        this.container = new Container(koinApplication.getKoin());
    }
}

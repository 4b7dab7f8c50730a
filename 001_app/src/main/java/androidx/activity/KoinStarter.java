/*
 * Starts the dependency container under a lock on CoroutineUtils.INSTANCE. It creates the
 * application, registers it globally and publishes its container in
 * CoroutineUtils.koinApplication. It then runs the caller's declaration against an
 * ApplicationSetup and creates the eager instances last, so every definition the declaration adds
 * is available first.
 */
package androidx.activity;

import coroutines.CoroutineUtils;

import di.ApplicationSetup;

import koin.KoinHolder;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

/**
 * Koin's startKoin: registers a new Koin application as the global container, runs the
 * declaration on it, then creates its eager instances.
 */
public final class KoinStarter {
    private KoinStarter() {
    }

    public static ApplicationSetup start(Function1 declaration) {
        synchronized (CoroutineUtils.INSTANCE) {
            KoinApplication koinApplication = KoinApplication.Companion.init();
            GlobalContext.INSTANCE.startKoin(koinApplication);
            // Published before the declaration runs, so code inside the declaration can already
            // reach the container.
            CoroutineUtils.koinApplication = new KoinHolder(koinApplication.getKoin());
            ApplicationSetup setup = new ApplicationSetup(koinApplication);
            declaration.invoke(setup);
            setup.initEagerInstances();
            return setup;
        }
    }
}

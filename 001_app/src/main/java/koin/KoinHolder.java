/*
 * Keeps the started Koin and forwards module loading to it.
 */
package koin;

import java.util.List;

import org.koin.core.Koin;

/** The started container as the global context holds it; hands on to its Koin. */
public final class KoinHolder {
    public final Koin koin;

    public KoinHolder(Koin koin) {
        this.koin = koin;
    }

    /** Loads more modules into the started container (Koin's loadKoinModules). */
    public final void loadModules(List modules, boolean createEagerInstances) {
        // The middle argument, allowOverride, is always true, so a loaded module may replace
        // definitions already registered.
        koin.loadModules(modules, true, createEagerInstances);
    }
}

/*
 * Asks Koin's ScopeRegistry on every call, so getValue and toString always give the same text as
 * Koin's root qualifier.
 */
package registry;

import org.koin.core.registry.ScopeRegistry;

/** The root scope's qualifier: Koin's own root qualifier value. */
public final class Logger implements Module {
    @Override
    public String getValue() {
        return ScopeRegistry.Companion.getRootScopeQualifier().getValue();
    }

    /** Koin's index keys name a scope qualifier by its text. */
    @Override
    public String toString() {
        return getValue();
    }
}

/*
 * Implementers expose both the global container, through KoinApp, and a scope of their own.
 */
package di;

import scope.Scope;

/** A class that has its own scope in the container (Koin's KoinScopeComponent). */
public interface KoinScopeOwner extends KoinApp {
    Scope getScope();
}

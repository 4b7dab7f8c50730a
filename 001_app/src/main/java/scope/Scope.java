/*
 * Wraps a Koin scope and records its qualifier as a Module along with its id. The one-argument
 * constructor reads both from the given scope. The other takes the root scope from the KoinScope's
 * registry and keeps the qualifier it is passed.
 */
package scope;

import di.KoinScope;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

import registry.Module;

/**
 * A Koin scope as the app's lookups see it. Every lookup hands on to the org.koin.core.scope.Scope
 * it wraps, so each name the tree uses for a scope reaches the same definitions.
 */
public final class Scope implements app.scope.DependencyScope {
    public final org.koin.core.scope.Scope koin;
    public final Module module;
    public final String id;

    public Scope(org.koin.core.scope.Scope koin) {
        this.koin = koin;
        // The method reference adapts Koin's qualifier to Module; the qualifier object is captured
        // once, and its getValue is called on each use.
        this.module = koin.getScopeQualifier()::getValue;
        this.id = koin.getId();
    }

    /** The container's root scope, named by the root qualifier. */
    public Scope(Module qualifier, KoinScope koinScope) {
        this.koin = koinScope.koin.getScopeRegistry().getRootScope();
        this.module = qualifier;
        this.id = this.koin.getId();
    }

    /** The instance of clazz; parameters, if given, is a function returning its Koin parameters. */
    @Override
    public Object get(Object parameters, KClass clazz, Object qualifier) {
        // qualifier must be a Koin Qualifier or null, and parameters a Function0 or null; anything
        // else throws ClassCastException here.
        return koin.get(clazz, (Qualifier) qualifier, (Function0) parameters);
    }
}

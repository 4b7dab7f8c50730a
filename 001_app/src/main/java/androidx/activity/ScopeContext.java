/*
 * Resolves the Context that the container holds.
 */
package androidx.activity;

import android.content.Context;

import app.scope.DependencyScope;

import kotlin.jvm.internal.Reflection;

/** Koin-android's androidContext(): the Context declared in the container. */
public final class ScopeContext {
    private ScopeContext() {
    }

    public static Context androidContext(DependencyScope scope) {
        // No qualifier and no parameters, so the unnamed Context definition is returned; a
        // definition of another type fails the cast.
        return (Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null);
    }
}

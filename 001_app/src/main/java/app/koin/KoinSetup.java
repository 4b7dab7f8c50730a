package app.koin;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import registry.Logger;

import registry.Module;

import scope.Scope;

import di.KoinScope;

import runtime.Intrinsics2;

public final class KoinSetup {

    public static final Logger logger = new Logger();
    public final Scope scope;
    public final HashSet<Module> modules;

    public KoinSetup(final KoinScope _koin) {
        Intrinsics2.checkNotNullParameter(_koin, "_koin");
        this.modules = new HashSet();
        ConcurrentHashMap scopes = new ConcurrentHashMap();
        // The new scope's module is always in modules; the logger is a single instance shared by
        // every setup.
        this.scope = new Scope(logger, _koin);
        this.modules.add(this.scope.module);
        scopes.put(this.scope.id, this.scope);
    }
}

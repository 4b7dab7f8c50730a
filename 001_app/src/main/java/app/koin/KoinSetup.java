package app.koin;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import registry.Logger;

import registry.Module;

import scope.Scope;

import di.KoinScope;

import runtime.Intrinsics2;

public final class KoinSetup {

    public static final Logger rootQualifier = new Logger();
    public final Scope rootScope;
    public final HashSet<Module> modules;

    public KoinSetup(final KoinScope _koin) {
        Intrinsics2.checkNotNullParameter(_koin, "_koin");
        this.modules = new HashSet();
        ConcurrentHashMap scopes = new ConcurrentHashMap();
        // The root scope's qualifier is always in modules; the root qualifier is a single instance shared by
        // every setup.
        this.rootScope = new Scope(rootQualifier, _koin);
        this.modules.add(this.rootScope.module);
        scopes.put(this.rootScope.id, this.rootScope);
    }
}

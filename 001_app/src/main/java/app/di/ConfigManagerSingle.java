/*
 * Invoked with the dependency scope as receiver and the Params as argument. After the null checks
 * the Params goes unused, and each invoke constructs a new ConfigManager, so single-instance
 * caching is left to the scope.
 */
package app.di;

import app.config.ConfigManager;
import app.params.Params;
import app.repository.Repository;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Single definition for ConfigManager. It combines the scope's Android context with the Repository
 * resolved from the scope.
 */
public final class ConfigManagerSingle extends Lambda implements Function2 {
    /**
     * Stateless, so one instance serves every registration.
     */
    public static final ConfigManagerSingle INSTANCE = new ConfigManagerSingle();

    public ConfigManagerSingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Wrong argument types fail these casts with ClassCastException, while null ones pass and
        // are caught by the checks below.
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The context is obtained before Repository is resolved, and a failure in either aborts
        // construction.
        return new ConfigManager(androidx.activity.ScopeContext.androidContext(scope), (Repository) scope.get(null, Reflection.getOrCreateKotlinClass(Repository.class), null));
    }
}

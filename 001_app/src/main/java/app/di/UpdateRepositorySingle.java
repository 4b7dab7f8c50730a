/*
 * Resolves the Application from the scope and passes it to a new UpdateRepositoryImpl. Any failed
 * lookup becomes an InstanceResolutionException with a setup hint, so the caller sees one
 * exception type whenever the Application is missing. The parameters are only null-checked.
 */
package app.di;

import android.app.Application;

import app.core2.UpdateRepositoryImpl;
import app.errors.InstanceResolutionException;
import app.params.Params;
import app.scope.DependencyScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Single definition for UpdateRepositoryImpl, which needs the Android Application.
 */
public final class UpdateRepositorySingle extends Lambda implements Function2 {
    public static final UpdateRepositorySingle INSTANCE = new UpdateRepositorySingle();

    public UpdateRepositorySingle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        DependencyScope scope = (DependencyScope) receiver;
        Params params = (Params) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // This is declared outside the try so the value is still in scope after it. Because the
        // catch always throws, only a successful lookup reaches the constructor.
        Application application;
        // Any Exception from the lookup or the cast is replaced by InstanceResolutionException,
        // whose message points at androidContext() setup. Errors pass through unchanged.
        try {
            // A lookup that returns null still passes the cast and reaches the constructor as
            // null. Only a thrown Exception is translated.
            application = (Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
        } catch (Exception unused) {
            throw new InstanceResolutionException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
        }
        // This line is reached only with a resolved Application.
        return new UpdateRepositoryImpl(application);
    }
}

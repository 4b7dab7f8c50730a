/*
 * Builds a WebLoginInjector from a dependency scope. The receiver is cast to DependencyScope, each
 * of the five constructor arguments is looked up in that scope by its class, and the second
 * argument is ignored.
 */
package app.di;

import app.injection.WebLoginInjector;

import biometrics.BiometricsManager;

import app.repository.Repository;

import app.scope.DependencyScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import api.ApiClient;

import api.AppConfig;

import preferences.Preferences;

public final class ServiceFactory extends Lambda implements Function2 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        DependencyScope scope = (DependencyScope) receiver;
        // Lookups run in constructor order: repository, API client, config, biometrics manager,
        // preferences. Each passes null for the other two lookup parameters, and a receiver of any
        // other type fails the cast.
        return new WebLoginInjector((Repository) scope.get(null, Reflection.getOrCreateKotlinClass(Repository.class), null), (ApiClient) scope.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null), (AppConfig) scope.get(null, Reflection.getOrCreateKotlinClass(AppConfig.class), null), (BiometricsManager) scope.get(null, Reflection.getOrCreateKotlinClass(BiometricsManager.class), null), (Preferences) scope.get(null, Reflection.getOrCreateKotlinClass(Preferences.class), null));
    }
}

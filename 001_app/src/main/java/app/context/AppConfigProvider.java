/*
 * Holds one AppConfig reference, set in the constructor and never reassigned.
 */
package app.context;

import api.AppConfig;

/**
 * The app-wide holder of the login settings, created at start-up.
 */
public final class AppConfigProvider {
    public final AppConfig appConfig;

    public AppConfigProvider(AppConfig appConfig) {
        this.appConfig = appConfig;
    }
}

/*
 * Carries the settings handed to Grow at start-up and exposes them through read-only getters,
 * implementing Grow.Configuration. The constructor is the only place values are set, and every
 * field is final, so a Configuration keeps the same references after it is built, although the
 * appLinkDomains array it points to can still change. apiKey, configurationDomain and urlProtocol
 * are each passed to Intrinsics2.checkParameter with their names before any field is assigned.
 */
package ai.meldavex;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics2;

import kotlin.Unit;

public class Configuration implements Grow.Configuration {
    private final String apiKey;
    private final String configurationDomain;
    private final String urlProtocol;
    private final boolean isVerboseEnabled;
    private final boolean isAnalyticsEnabledByDefault;
    private final String[] appLinkDomains;
    private final String notificationChannelName;
    /**
     * Boxed Boolean rather than boolean, so null is a third possible value besides true and false,
     * and callers that unbox it must allow for null.
     */
    private final Boolean isTestModeEnabled;
    private final boolean keepLauncherActivity;
    private final Function2<String, Grow.Severity, Unit> onConsoleLog;

    public Configuration(String apiKey, String configurationDomain, String urlProtocol, boolean isVerboseEnabled, boolean isAnalyticsEnabledByDefault, String[] appLinkDomains, String notificationChannelName, Boolean isTestModeEnabled, boolean keepLauncherActivity, Function2<? super String, ? super Grow.Severity, Unit> onConsoleLog) {
        Intrinsics2.checkParameter(apiKey, "apiKey");
        Intrinsics2.checkParameter(configurationDomain, "configurationDomain");
        Intrinsics2.checkParameter(urlProtocol, "urlProtocol");
        this.apiKey = apiKey;
        this.configurationDomain = configurationDomain;
        this.urlProtocol = urlProtocol;
        this.isVerboseEnabled = isVerboseEnabled;
        this.isAnalyticsEnabledByDefault = isAnalyticsEnabledByDefault;
        // Stores the caller's array itself, and getAppLinkDomains returns that same reference, so
        // writes to the array on either side show through.
        this.appLinkDomains = appLinkDomains;
        this.notificationChannelName = notificationChannelName;
        this.isTestModeEnabled = isTestModeEnabled;
        this.keepLauncherActivity = keepLauncherActivity;
        // Unchecked cast from the wildcard type to the exact type the getter returns; generics are
        // erased, so it has no effect at run time.
        this.onConsoleLog = (Function2<String, Grow.Severity, Unit>) onConsoleLog;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String[] getAppLinkDomains() {
        return this.appLinkDomains;
    }

    public final String getConfigurationDomain() {
        return this.configurationDomain;
    }

    public final boolean getKeepLauncherActivity() {
        return this.keepLauncherActivity;
    }

    public final String getNotificationChannelName() {
        return this.notificationChannelName;
    }

    public final Function2<String, Grow.Severity, Unit> getOnConsoleLog() {
        return this.onConsoleLog;
    }

    public final String getUrlProtocol() {
        return this.urlProtocol;
    }

    public final boolean isAnalyticsEnabledByDefault() {
        return this.isAnalyticsEnabledByDefault;
    }

    public final Boolean isTestModeEnabled() {
        return this.isTestModeEnabled;
    }

    public final boolean isVerboseEnabled() {
        return this.isVerboseEnabled;
    }
}

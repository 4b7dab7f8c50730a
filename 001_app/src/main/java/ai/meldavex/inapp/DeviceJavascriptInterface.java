/*
 * Gives page JavaScript access to notification and analytics settings. Each annotated method
 * forwards to the DeviceInfoManager, except notification authorization, which goes through the
 * Grow.Device companion with a null argument. The WebView in this package registers an instance
 * under the name Device, and the injected Grow script copies it to Grow.Device.
 */
package ai.meldavex.inapp;

import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.util.Logger;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceJavascriptInterface {
    private final DeviceInfoManager deviceInfoManager;
    private final Logger logger;

    public DeviceJavascriptInterface(DeviceInfoManager deviceInfoManager, Logger logger) {
        this.deviceInfoManager = deviceInfoManager;
        this.logger = logger;
    }

    // Default-argument constructor: bit 2 of the mask means the logger was left out.
    public DeviceJavascriptInterface(DeviceInfoManager deviceInfoManager, Logger logger, int mask, DefaultConstructorMarker marker) {
        this(deviceInfoManager, (mask & 2) != 0 ? null : logger);
    }

    /**
     * WebView calls bridge methods on its own background thread, not the UI thread, so the manager
     * calls made below also run on that thread.
     */
    @JavascriptInterface
    public final void requestNotificationAuthorization() {
        ai.meldavex.Grow.Device.Companion.requestNotificationAuthorization(null);
    }

    @JavascriptInterface
    public final void openNotificationSettingsIfNeeded() {
        this.deviceInfoManager.openNotificationSettingsIfNeeded();
    }

    @JavascriptInterface
    public final boolean getNotificationsAllowed() {
        return this.deviceInfoManager.getNotificationsAllowed();
    }

    @JavascriptInterface
    public final void setAnalyticsEnabled(boolean enabled) {
        this.deviceInfoManager.setAnalyticsEnabled(enabled);
    }

    @JavascriptInterface
    public final boolean getAnalyticsEnabled() {
        return this.deviceInfoManager.getAnalyticsEnabled();
    }
}

/*
 * Lets page JavaScript trigger privacy requests. Collect, erase and account removal each send one
 * event through EventManager, and the tracking flag is written to DeviceInfoManager. The WebView
 * exposes an instance as Privacy, and the Grow script copies it to Grow.Privacy.
 */
package ai.meldavex.inapp;

import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.event.EventManager;

import android.webkit.JavascriptInterface;

public final class PrivacyJavascriptInterface {
    private final DeviceInfoManager deviceInfoManager;
    private final EventManager eventManager;

    public PrivacyJavascriptInterface(EventManager eventManager, DeviceInfoManager deviceInfoManager) {
        this.eventManager = eventManager;
        this.deviceInfoManager = deviceInfoManager;
    }

    /**
     * Every call sends exactly one event; repeated calls from the page are not filtered here.
     */
    @JavascriptInterface
    public final void requestToCollectData() {
        this.eventManager.sendPrivacyCollect();
    }

    @JavascriptInterface
    public final void requestToEraseData() {
        this.eventManager.sendPrivacyErase();
    }

    @JavascriptInterface
    public final void requestToRemoveAccount() {
        this.eventManager.sendPrivacyRemove();
    }

    @JavascriptInterface
    public final void setTrackingAllowed(boolean allowed) {
        this.deviceInfoManager.setTrackingAllowed(allowed);
    }
}

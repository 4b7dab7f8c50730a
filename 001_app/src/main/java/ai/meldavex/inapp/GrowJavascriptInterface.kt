/*
 * A page can call only the methods marked @JavascriptInterface. Each one is bound to the message
 * id given at construction and forwards to InAppController. WebView runs these calls on its own
 * background thread, and they use only the controller's async entry points and startActivity.
 */
package ai.meldavex.inapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

/**
 * The page's "Campaign" object: it closes or dismisses the message, logs campaign events and
 * opens links outside the message.
 */
class GrowJavascriptInterface(
    private val context: Context,
    private val inAppController: InAppController,
    private val messageId: String
) {
    @JavascriptInterface
    fun close() {
        inAppController.closeAsync()
    }

    @JavascriptInterface
    fun dismiss() {
        inAppController.dismissAsync()
    }

    @JavascriptInterface
    fun logEvent(name: String) {
        inAppController.logCampaignEvent(messageId, name)
    }

    @JavascriptInterface
    fun openUrl(url: String) {
        inAppController.logCampaignEvent(messageId, CAMPAIGN_EVENT_CLICKED)
        // The application context needs FLAG_ACTIVITY_NEW_TASK to start an activity. The click is
        // logged before the link opens, and the message then closes.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        inAppController.closeAsync()
    }

    companion object {
        const val CAMPAIGN_EVENT_CLICKED = "clicked"
    }
}

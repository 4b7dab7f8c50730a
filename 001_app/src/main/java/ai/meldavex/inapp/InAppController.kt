/*
 * loadCampaignAsync moves triggered campaigns onto the controller's thread. loadCampaign reuses an
 * already-downloaded page or asks the RequestManager for it. Finished downloads pass through the
 * concurrent downloads queue and a posted task to runCallback, which stores the file and pushes
 * the id on the ready stack. showNext pops one id and hands it to InAppDisplayer, whose close and
 * error callbacks post back to this thread. removeCampaign then deletes the page and showNext
 * tries the next one. Failed ids wait in failed until the retry after RETRY_DELAY.
 */
package ai.meldavex.inapp

import ai.meldavex.attribute.CallbackRunnable
import ai.meldavex.campaign.BooleanCallRunnable
import ai.meldavex.campaign.MultiTargetRunnable
import ai.meldavex.campaign.StringTaskRunnable
import ai.meldavex.event.Event
import ai.meldavex.event.EventManager
import ai.meldavex.network.RequestManager
import ai.meldavex.util.Logger
import android.os.Handler
import android.os.HandlerThread
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Downloads the page of each triggered in-app campaign and shows the downloaded ones, the latest
 * first and one at a time, while display is enabled (the app is in the foreground). A failed
 * download is retried after RETRY_DELAY. Display, close, dismiss and errors are logged as campaign
 * events.
 */
class InAppController internal constructor(
    private var requestManager: RequestManager?,
    private val inAppDisplayer: InAppDisplayer,
    var eventManager: EventManager? = null,
    var logger: Logger? = null
) {
    /**
     * ready, failed, displayEnabled and displayedMessage are read and changed without locks, on
     * this thread's tasks.
     */
    private val handler = Handler(HandlerThread("GrowInAppThread").apply { start() }.looper)
    /**
     * Guarded by the controller's monitor, because fileFor is also called from the activity on the
     * UI thread.
     */
    private val files = HashMap<String, File>()
    private val ready = ArrayList<String>()
    /**
     * add returns false for an id already waiting, so a repeat failure doesn't schedule another
     * retry.
     */
    private val failed = LinkedHashSet<String>()
    /**
     * Concurrent, because download callbacks may run on another thread.
     */
    private val downloads = ConcurrentLinkedQueue<Triple<String, File?, String?>>()
    /**
     * Starts false, so nothing shows until display is enabled.
     */
    private var displayEnabled = false
    /**
     * The id of the message being shown, or null. showNext shows at most one at a time.
     */
    private var displayedMessage: String? = null

    fun loadCampaignAsync(messageId: String) = handler.post(MultiTargetRunnable(this, 2, messageId))

    fun setDisplayEnabledAsync(enabled: Boolean) = handler.post(BooleanCallRunnable(enabled, this))

    /** The downloaded page of a campaign, or null. */
    @Synchronized
    fun fileFor(messageId: String): File? = files[messageId]

    /** Closes the message shown now; onClose follows once its activity has gone. */
    fun closeAsync() = inAppDisplayer.close()

    /** Closes the message shown now and forgets its campaign. */
    fun dismissAsync() = inAppDisplayer.dismiss { messageId ->
        logCampaignEvent(messageId, CAMPAIGN_EVENT_DISMISSED)
        // Both tasks run in this order on the controller thread.
        handler.post(StringTaskRunnable(this, 2, messageId))
        handler.post(ControllerActionRunnable(this, 1))
    }

    fun logCampaignEvent(messageId: String, name: String) {
        // Setting the campaign id and TYPE_CAMPAIGN makes EventManager queue these with the
        // campaign events.
        eventManager?.logEvent(Event(Event.TYPE_CAMPAIGN, name, campaignId = messageId))
    }

    fun shutdown() {
        handler.postAtFrontOfQueue {
            handler.removeCallbacksAndMessages(null)
            requestManager = null
            eventManager = null
            logger = null
            handler.looper.quit()
        }
    }

    private fun showNext() {
        // With display off, or a message already up, the ready ids simply wait.
        if (!displayEnabled || displayedMessage != null) return
        val messageId = InAppMessageStack.pop(ready) ?: return
        displayedMessage = messageId
        // The displayer's close and error callbacks post back to this handler, so the controller's
        // state is changed only on its thread.
        inAppDisplayer.display(
            messageId,
            { logCampaignEvent(messageId, CAMPAIGN_EVENT_DISPLAYED) },
            { handler.post(ControllerCloseRunnable(this, 1)) },
            { error -> handler.post(DismissRunnable(this, messageId, error, 1)) }
        )
    }

    companion object {
        const val RETRY_DELAY = 60000L
        const val CAMPAIGN_EVENT_DISPLAYED = "displayed"
        const val CAMPAIGN_EVENT_CLOSED = "closed"
        const val CAMPAIGN_EVENT_DISMISSED = "dismissed"
        const val CAMPAIGN_EVENT_ERROR = "error"

        @JvmStatic
        fun loadCampaign(controller: InAppController, messageId: String) {
            if (controller.fileFor(messageId) != null) {
                // A campaign whose page is already downloaded is not fetched again. It is pushed
                // only if it is not already waiting, so repeated triggers don't queue it twice.
                if (messageId !in controller.ready) InAppMessageStack.push(controller.ready, messageId)
                onDownloadFinished(controller)
                return
            }
            // After shutdown there is no request manager, and the trigger is ignored.
            val requestManager = controller.requestManager ?: return
            requestManager.getCampaignAssets(messageId) { file, error ->
                controller.downloads.add(Triple(messageId, file, error))
                controller.handler.post(CallbackRunnable(3, controller))
            }
        }

        /** Takes the finished downloads: a page is queued for display, a failure for retry. */
        @JvmStatic
        fun runCallback(controller: InAppController) {
            var retry = false
            while (true) {
                // Drains every finished download; poll returns null once the queue is empty.
                val (messageId, file, error) = controller.downloads.poll() ?: break
                if (file != null && error == null) {
                    synchronized(controller) { controller.files[messageId] = file }
                    controller.failed.remove(messageId)
                    InAppMessageStack.push(controller.ready, messageId)
                } else {
                    controller.logger?.e("Unable to download campaign $messageId: $error")
                    // Two new failures in one pass still give a single retry.
                    retry = controller.failed.add(messageId) || retry
                }
            }
            if (retry) scheduleRetry(controller)
            onDownloadFinished(controller)
        }

        @JvmStatic
        fun scheduleRetry(controller: InAppController) {
            controller.handler.postDelayed(ControllerCloseRunnable(controller, 0), RETRY_DELAY)
        }

        @JvmStatic
        fun onRetry(controller: InAppController) {
            // Snapshot then clear, so downloads that fail again are added anew and schedule their
            // own retry.
            val messageIds = controller.failed.toList()
            controller.failed.clear()
            messageIds.forEach { loadCampaign(controller, it) }
        }

        /** The shown message has closed. */
        @JvmStatic
        fun onClose(controller: InAppController) {
            // A close with no message shown does nothing.
            val messageId = controller.displayedMessage ?: return
            controller.displayedMessage = null
            controller.logCampaignEvent(messageId, CAMPAIGN_EVENT_CLOSED)
            removeCampaign(controller, messageId)
            onMessageGone(controller)
        }

        /** The message could not be shown. */
        @JvmStatic
        fun onDisplayError(controller: InAppController, messageId: String, error: String?) {
            controller.logger?.e("Unable to display campaign $messageId: $error")
            // Cleared only if the failed message is the one shown, so another shown message is
            // left alone.
            if (controller.displayedMessage == messageId) controller.displayedMessage = null
            controller.logCampaignEvent(messageId, CAMPAIGN_EVENT_ERROR)
            removeCampaign(controller, messageId)
            onMessageGone(controller)
        }

        @JvmStatic
        fun removeCampaign(controller: InAppController, messageId: String) {
            // Removed under the lock and deleted outside it; when no file is stored, nothing is
            // deleted.
            synchronized(controller) { controller.files.remove(messageId) }?.delete()
            controller.ready.remove(messageId)
            controller.failed.remove(messageId)
            if (controller.displayedMessage == messageId) controller.displayedMessage = null
        }

        @JvmStatic
        fun setDisplayEnabled(enabled: Boolean, controller: InAppController) {
            // Disabling only stops the next message; one already shown stays up.
            controller.displayEnabled = enabled
            if (enabled) onDisplayEnabled(controller)
        }

        /** Display has been enabled. */
        @JvmStatic
        fun onDisplayEnabled(controller: InAppController) = controller.showNext()

        /** No message is shown any more. */
        @JvmStatic
        fun onMessageGone(controller: InAppController) = controller.showNext()

        /** A download has finished. */
        @JvmStatic
        fun onDownloadFinished(controller: InAppController) = controller.showNext()
    }
}

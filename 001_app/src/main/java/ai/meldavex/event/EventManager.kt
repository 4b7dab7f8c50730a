/*
 * Takes events through logEvent onto its own looper thread. processEvent filters each one, queues
 * it by type, forwards it to the local triggers and schedules a dispatch. runDispatch sends one
 * batch at a time, plain events before campaign events. The answer comes back through the volatile
 * result and a posted task to runCallback. runCallback drops the sent events, keeps everything on
 * error and retries after RETRY_DELAY, or sends the next batch at once. shutdown's cleanup runs
 * ahead of all queued work.
 */
package ai.meldavex.event

import ai.meldavex.attribute.CallbackRunnable
import ai.meldavex.attribute.CleanupRunnable
import ai.meldavex.attribute.DispatchRunnable
import ai.meldavex.campaign.EventDispatchRunnable
import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.device.DeviceInfoManager
import ai.meldavex.network.RequestManager
import ai.meldavex.util.BlacklistManager
import ai.meldavex.util.Logger
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock

/**
 * Queues events and campaign events on its own thread and sends them in batches. Events other
 * than privacy requests are kept only while analytics is enabled and their name is not
 * blacklisted. A failed batch stays queued and is retried later.
 */
class EventManager(
    private var requestManager: RequestManager?,
    private val deviceInfoManager: DeviceInfoManager,
    var localTriggerManager: LocalTriggerManager? = null,
    private val blacklistManager: BlacklistManager? = null,
    var logger: Logger? = null,
    private val dispatchDelay: Long = DISPATCH_DELAY
) {
    private val handler = Handler(HandlerThread("GrowEventThread").apply { start() }.looper)
    private val events = ArrayList<Event>()
    private val campaignEvents = ArrayList<Event>()
    /**
     * Stops delayed dispatches from stacking up. Events logged at 0 ms and 500 ms with the default
     * delay both go in the dispatch at 1000 ms.
     */
    private var isDispatchScheduled = false
    private var isSending = false
    private var sentAt = 0L
    /**
     * Records which queue the batch in flight came from, so runCallback removes sent events from
     * the right list.
     */
    private var isSendingCampaignEvents = false

    @Volatile
    private var result: Pair<List<Event>?, String?>? = null

    fun logEvent(event: Event) {
        handler.post(EventDispatchRunnable(this, 1, event))
    }

    fun sendPrivacyCollect() = logEvent(Event(Event.TYPE_PRIVACY, PRIVACY_COLLECT))

    fun sendPrivacyErase() = logEvent(Event(Event.TYPE_PRIVACY, PRIVACY_ERASE))

    fun sendPrivacyRemove() = logEvent(Event(Event.TYPE_PRIVACY, PRIVACY_REMOVE))

    fun shutdown() {
        handler.postAtFrontOfQueue(CleanupRunnable(2, this))
    }

    private fun scheduleDispatch(delay: Long) {
        if (isDispatchScheduled) return
        // postDelayed returns false once the looper has quit, so the flag then stays false.
        isDispatchScheduled = handler.postDelayed(DispatchRunnable(1, this), delay)
    }

    companion object {
        const val DISPATCH_DELAY = 1000L
        const val RETRY_DELAY = 60000L
        const val PRIVACY_COLLECT = "requestToCollectData"
        const val PRIVACY_ERASE = "requestToEraseData"
        const val PRIVACY_REMOVE = "requestToRemoveAccount"

        @JvmStatic
        fun processEvent(manager: EventManager, event: Event) {
            // Privacy requests skip both filters and are queued even with analytics off.
            if (event.type != Event.TYPE_PRIVACY) {
                if (!manager.deviceInfoManager.analyticsEnabled) {
                    manager.logger?.d("Analytics disabled, event ${event.name} dropped")
                    return
                }
                if (manager.blacklistManager?.isEventBlacklisted(event.name) == true) {
                    manager.logger?.d("Event ${event.name} is blacklisted")
                    return
                }
            }
            manager.logger?.d("Logged event $event")
            // An event over the batch cap alone would go as an empty batch: it is not queued.
            if (event.toJSON().toString().toByteArray().size > RequestManager.MAX_BATCH_SIZE) manager.logger?.e("Event ${event.name} is too large to send")
            else if (event.type == Event.TYPE_CAMPAIGN) manager.campaignEvents.add(event) else manager.events.add(event)
            // The local triggers see every accepted event, including one too large to queue.
            manager.localTriggerManager?.handleEventAsync(event)
            manager.scheduleDispatch(manager.dispatchDelay)
        }

        @JvmStatic
        fun runDispatch(manager: EventManager) {
            manager.isDispatchScheduled = false
            // RequestManager empties its queues on a 401/403/410/429 answer without running their callbacks.
            if (manager.isSending && SystemClock.elapsedRealtime() - manager.sentAt < RequestManager.SEND_TIMEOUT) return
            val requestManager = manager.requestManager ?: return
            // Campaign events are sent only when the plain queue is empty.
            val campaign = manager.events.isEmpty()
            // A copy, so events queued while the request runs are not part of this batch.
            val batch = ArrayList(if (campaign) manager.campaignEvents else manager.events)
            // An empty batch returns before isSending is set, so nothing stays blocked.
            if (batch.isEmpty()) return
            manager.isSending = true
            manager.sentAt = SystemClock.elapsedRealtime()
            manager.isSendingCampaignEvents = campaign
            // The callback may run on another thread, so it only stores the answer and posts to
            // this handler.
            val callback = { sent: List<Event>?, error: String? ->
                manager.result = sent to error
                manager.handler.post(CallbackRunnable(2, manager))
                Unit
            }
            if (campaign) requestManager.sendCampaignEventsAsync(batch, callback)
            else requestManager.sendEventsAsync(batch, callback)
        }

        @JvmStatic
        fun runCallback(manager: EventManager) {
            val (sent, error) = manager.result ?: return
            manager.result = null
            manager.isSending = false
            // On error nothing is removed. scheduleDispatch returns early if a dispatch is already
            // pending.
            if (error != null) {
                manager.logger?.e("Unable to send events: $error")
                manager.scheduleDispatch(RETRY_DELAY)
                return
            }
            val queue = if (manager.isSendingCampaignEvents) manager.campaignEvents else manager.events
            // Event does not override equals, so removeAll matches the very objects that were
            // sent.
            sent?.let { queue.removeAll(it.toSet()) }
            manager.logger?.d("Sent ${sent?.size ?: 0} events")
            // Drains the queues without waiting: after a plain batch succeeds, queued campaign
            // events go next.
            if (manager.events.isNotEmpty() || manager.campaignEvents.isNotEmpty()) runDispatch(manager)
        }

        @JvmStatic
        fun runCleanup(manager: EventManager) {
            manager.handler.removeCallbacksAndMessages(null)
            manager.requestManager = null
            manager.localTriggerManager = null
            manager.logger = null
            // After quit, later posts are refused, so no task runs with the references cleared
            // above.
            manager.handler.looper.quit()
        }
    }
}

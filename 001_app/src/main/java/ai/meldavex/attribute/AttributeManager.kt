/*
 * All state is owned by one handler thread. set runs there, and dispatch, reply and cleanup work
 * is posted there, so the map and flags need no locks. set keeps the latest Attribute per key and
 * schedules a dispatch after dispatchDelay milliseconds. runDispatch sends the whole map through
 * RequestManager, and the reply returns through result to runCallback, which removes what was sent
 * or retries after RETRY_DELAY. shutdown puts cleanup at the front of the queue, and cleanup ends
 * the thread.
 */
package ai.meldavex.attribute

import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.device.DeviceInfoManager
import ai.meldavex.network.RequestManager
import ai.meldavex.util.BlacklistManager
import ai.meldavex.util.Logger
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import java.util.Date

/**
 * Keeps the last value set for each attribute key on its own thread and sends the changed ones in
 * batches while analytics is enabled. A failed batch stays queued and is retried later.
 */
class AttributeManager(
    private var requestManager: RequestManager?,
    private val deviceInfoManager: DeviceInfoManager,
    var localTriggerManager: LocalTriggerManager? = null,
    private val blacklistManager: BlacklistManager? = null,
    var logger: Logger? = null,
    private val dispatchDelay: Long = DISPATCH_DELAY
) {
    private val handler = Handler(HandlerThread("GrowAttributeThread").apply { start() }.looper)
    private val attributes = LinkedHashMap<String, Attribute>()
    /**
     * True from when a dispatch is posted until it runs, so a burst of set calls leads to a single
     * dispatch.
     */
    private var isDispatchScheduled = false
    /**
     * A batch counts as in flight only until SEND_TIMEOUT has passed since sentAt; after that, a
     * new dispatch may send again.
     */
    private var isSending = false
    private var sentAt = 0L

    /**
     * Written on the network reply's thread and read on the handler thread, hence Volatile.
     */
    @Volatile
    private var result: Pair<List<Attribute>?, String?>? = null

    fun setString(key: String, value: String) = set(Attribute(key, AttributeType.STRING, value))

    fun setNumber(key: String, value: Number) = set(Attribute(key, AttributeType.NUMBER, value))

    fun setBoolean(key: String, value: Boolean) = set(Attribute(key, AttributeType.BOOLEAN, value))

    fun setDate(key: String, value: Date) = set(Attribute(key, AttributeType.DATE, value))

    fun set(attribute: Attribute) {
        handler.post {
            if (!deviceInfoManager.analyticsEnabled) {
                logger?.d("Analytics disabled, attribute ${attribute.key} dropped")
                return@post
            }
            if (blacklistManager?.isAttributeBlacklisted(attribute.key) == true) {
                logger?.d("Attribute ${attribute.key} is blacklisted")
                return@post
            }
            logger?.d("Set attribute $attribute")
            // An attribute over the batch cap alone would go as an empty batch: it is not queued.
            if (attribute.toJSON().toString().toByteArray().size > RequestManager.MAX_BATCH_SIZE) logger?.e("Attribute ${attribute.key} is too large to send")
            else attributes[attribute.key] = attribute
            // Triggers see the attribute even when it was too large to queue.
            localTriggerManager?.handleAttributeAsync(attribute)
            scheduleDispatch(dispatchDelay)
        }
    }

    fun shutdown() {
        handler.postAtFrontOfQueue(CleanupRunnable(0, this))
    }

    private fun scheduleDispatch(delay: Long) {
        if (isDispatchScheduled) return
        // postDelayed returns false once the looper has quit, which leaves the flag false.
        isDispatchScheduled = handler.postDelayed(DispatchRunnable(0, this), delay)
    }

    companion object {
        const val DISPATCH_DELAY = 1000L
        const val RETRY_DELAY = 60000L

        @JvmStatic
        fun runDispatch(manager: AttributeManager) {
            manager.isDispatchScheduled = false
            // RequestManager empties its queues on a 401/403/410/429 answer without running their callbacks.
            if (manager.isSending && SystemClock.elapsedRealtime() - manager.sentAt < RequestManager.SEND_TIMEOUT || manager.attributes.isEmpty()) return
            // runCleanup clears this, so no send starts after shutdown.
            val requestManager = manager.requestManager ?: return
            manager.isSending = true
            manager.sentAt = SystemClock.elapsedRealtime()
            // The values are copied into a list, so later sets do not change this batch; the map
            // keeps every entry until a send succeeds.
            requestManager.sendAttributesAsync(manager.attributes.values.toList()) { sent, error ->
                manager.result = sent to error
                // The reply may arrive on another thread, so its outcome is posted back and the
                // map is touched only on the handler thread.
                manager.handler.post(CallbackRunnable(0, manager))
            }
        }

        @JvmStatic
        fun runCallback(manager: AttributeManager) {
            // Once result is consumed, a repeated callback does nothing.
            val (sent, error) = manager.result ?: return
            manager.result = null
            manager.isSending = false
            if (error != null) {
                manager.logger?.e("Unable to send attributes: $error")
                // On failure every attribute stays queued and the whole map is retried after 60000
                // ms, unless a dispatch is already scheduled.
                manager.scheduleDispatch(RETRY_DELAY)
                return
            }
            // An attribute set again while the batch was in flight is a newer object and stays.
            sent?.forEach { if (manager.attributes[it.key] === it) manager.attributes.remove(it.key) }
            manager.logger?.d("Sent ${sent?.size ?: 0} attributes")
            // Anything set during the send is sent at once instead of waiting another
            // dispatchDelay.
            if (manager.attributes.isNotEmpty()) runDispatch(manager)
        }

        @JvmStatic
        fun runCleanup(manager: AttributeManager) {
            // Drops every pending set, dispatch and reply. A reply posted after quit goes to a
            // dead looper and is ignored.
            manager.handler.removeCallbacksAndMessages(null)
            manager.requestManager = null
            manager.localTriggerManager = null
            manager.logger = null
            manager.handler.looper.quit()
        }
    }
}

/*
 * Holds server campaigns and shows each one when its conditions are met. The instance methods only
 * post work to one background looper thread, and the maps and flags below carry no locks. A reload
 * sends one campaign request, parks the answer in reloadResult and posts back to that thread,
 * where runCallback swaps in the new campaigns. Events, attribute changes, the foreground state
 * and the notification state all reach check, which tests each untriggered, active campaign
 * through matches and passes met ones to trigger. A delayed campaign comes back as a broadcast to
 * LocalTriggerReceiver carrying the campaign id.
 */
package ai.meldavex.campaign

import ai.meldavex.attribute.Attribute
import ai.meldavex.attribute.CallbackRunnable
import ai.meldavex.event.Event
import ai.meldavex.inapp.InAppController
import ai.meldavex.network.RequestManager
import ai.meldavex.push.PushManager
import ai.meldavex.util.Logger
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import java.util.Date

/**
 * Holds the campaigns fetched from the server and, on its own thread, checks each logged event,
 * attribute change and device change against their conditions. A met campaign is shown at once,
 * or after its delay through an alarm: an in-app campaign by the InAppController, a notification
 * campaign by the PushManager. Each campaign is triggered once per process. Nothing triggers while
 * analytics is disabled or triggers are paused.
 */
class LocalTriggerManager(
    private val context: Context,
    private var requestManager: RequestManager?,
    var logger: Logger? = null
) {
    var inAppController: InAppController? = null
    var pushManager: PushManager? = null

    /**
     * Starts a dedicated HandlerThread at construction. It lives until shutdown quits its looper,
     * and the tasks this class posts run on it in post order.
     */
    private val handler = Handler(HandlerThread("GrowLocalTriggerThread").apply { start() }.looper)
    /**
     * Keyed by campaign id. The LinkedHashMap keeps the order the server sent, so when one event
     * meets several campaigns, check triggers them in that order.
     */
    private val campaigns = LinkedHashMap<String, Campaign>()
    /**
     * Ids are only ever added, even across reloads. A delayed campaign counts as triggered from
     * the moment its alarm is set.
     */
    private val triggered = HashSet<String>()
    private var enabled = true
    private var paused = false
    /**
     * Kept so that a reload finishing while the app is already in front can still meet foreground
     * conditions.
     */
    private var foreground = false
    /**
     * Together with reloadingSince, this holds back a second request while one is running.
     */
    private var isReloading = false
    private var reloadingSince = 0L

    @Volatile
    private var reloadResult: Pair<List<Campaign>?, String?>? = null

    fun post(runnable: Runnable) = handler.post(runnable)

    fun reloadTriggersAsync() = handler.post(SingleArgTaskRunnable(0, this))

    fun handleEventAsync(event: Event) = handler.post(EventDispatchRunnable(this, 0, event))

    fun handleAttributeAsync(attribute: Attribute) = handler.post(MixedTaskRunnable(this, 0, attribute))

    fun setForegroundAsync(foreground: Boolean) = handler.post(BooleanCallRunnable(this, foreground, 0))

    fun onAnalyticsEnabledChanged(enabled: Boolean) {
        handler.post(ManagerBooleanRunnable(this, enabled, 0))
    }

    fun onUserLoggedIn() {
        // Sends a synthetic application event down the same path as logged events. An
        // APPLICATION_EVENT condition named userLoggedIn, or one with no name, is met by it.
        handleEventAsync(Event(Event.TYPE_APPLICATION, EVENT_USER_LOGGED_IN))
    }

    fun onNotificationsEnabledChanged(enabled: Boolean) {
        // The boolean is the compared value, so a BOOLEAN condition with EQUAL and "true" is met
        // only when notifications become enabled.
        handler.post { check(ConditionType.DEVICE_INFO, DEVICE_NOTIFICATIONS_ENABLED, enabled) }
    }

    fun shutdown() {
        // Runs ahead of every queued task, then drops those tasks, lets go of its collaborators
        // and quits the looper. After that, Handler.post returns false and nothing more runs.
        handler.postAtFrontOfQueue {
            handler.removeCallbacksAndMessages(null)
            requestManager = null
            inAppController = null
            pushManager = null
            logger = null
            handler.looper.quit()
        }
    }

    private fun check(type: ConditionType, name: String, value: Any?) {
        // Input arriving while disabled or paused is dropped, not held for a later check.
        if (!enabled || paused) return
        val now = Date()
        for (campaign in campaigns.values) {
            if (campaign.id in triggered || !campaign.isActive(now)) continue
            // One met condition is enough. A condition with no name matches every name of its
            // type, so conditions [CUSTOM_EVENT "purchase", APPLICATION_EVENT with no name] are
            // met by any application event.
            if (campaign.conditions.any { it.type == type && (it.name == null || it.name == name) && matches(it, value) }) {
                trigger(campaign)
            }
        }
    }

    private fun trigger(campaign: Campaign) {
        // Marked before the delay, so repeats of the event during the wait don't set the alarm
        // again.
        triggered.add(campaign.id)
        if (campaign.delay <= 0) {
            evaluateTrigger(this, campaign.id)
            return
        }
        logger?.d("Campaign ${campaign.id} triggers in ${campaign.delay}s")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The delay is in seconds: a delay of 30 sets the alarm for now + 30000 ms of wall-clock
        // time. RTC_WAKEUP wakes the device, and set may deliver the alarm late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + campaign.delay * 1000, alarmIntent(campaign.id))
    }

    private fun alarmIntent(campaignId: String): PendingIntent {
        val intent = Intent(context, LocalTriggerReceiver::class.java).putExtra(LocalTriggerReceiver.EXTRA_CAMPAIGN_ID, campaignId)
        // The request code is the id's hash, and FLAG_UPDATE_CURRENT reuses a matching
        // PendingIntent, so removeTrigger can rebuild the same intent to cancel the alarm.
        return PendingIntent.getBroadcast(context, campaignId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val EVENT_USER_LOGGED_IN = "userLoggedIn"
        const val EVENT_FOREGROUND = "foreground"
        const val DEVICE_NOTIFICATIONS_ENABLED = "notificationsEnabled"

        /**
         * Gives the string an Event's type must equal for each condition type. ATTRIBUTE_CHANGE
         * and DEVICE_INFO have names no Event TYPE_ constant uses; they are checked directly by
         * handleAttribute and onNotificationsEnabledChanged.
         */
        fun typeName(type: ConditionType): String = when (type) {
            ConditionType.CUSTOM_EVENT -> Event.TYPE_CUSTOM
            ConditionType.APPLICATION_EVENT -> Event.TYPE_APPLICATION
            ConditionType.CAMPAIGN_EVENT -> Event.TYPE_CAMPAIGN
            ConditionType.PRIVACY_EVENT -> Event.TYPE_PRIVACY
            ConditionType.LOCATION_EVENT -> Event.TYPE_LOCATION
            ConditionType.ATTRIBUTE_CHANGE -> "AttributeChange"
            ConditionType.DEVICE_INFO -> "DeviceInfo"
        }

        /**
         * A condition without operator is met by any value; otherwise value, read as valueType,
         * must compare to the condition's value.
         */
        fun matches(condition: Campaign.Condition, value: Any?): Boolean {
            // With no operator, any input passes. With an operator, a condition that has no value
            // fails, and so does a null input.
            val operator = condition.operator ?: return true
            val expected = condition.value ?: return false
            if (value == null) return false
            val comparison = try {
                // Both sides are read as the value type, or as STRING when none is given. NUMBER
                // with input 7 and value "5" compares to 1, so GREATER holds. BOOLEAN reads only
                // "true", in any case, as true, so "yes" counts as false. DATE compares epoch
                // milliseconds. STRING compares lexically, so "10" is LESS than "9".
                when (condition.valueType ?: ConditionValueType.STRING) {
                    ConditionValueType.NUMBER -> (value as? Number ?: value.toString().toDouble()).toDouble().compareTo(expected.toDouble())
                    ConditionValueType.BOOLEAN -> value.toString().toBoolean().compareTo(expected.toBoolean())
                    ConditionValueType.DATE -> (if (value is Date) value.time else value.toString().toLong()).compareTo(expected.toLong())
                    ConditionValueType.STRING -> value.toString().compareTo(expected)
                }
            } catch (e: NumberFormatException) {
                // Input that is not a number under NUMBER or DATE leaves the condition unmet
                // instead of throwing.
                return false
            }
            return when (operator) {
                ConditionValueOperator.EQUAL -> comparison == 0
                ConditionValueOperator.GREATER -> comparison > 0
                ConditionValueOperator.LESS -> comparison < 0
                ConditionValueOperator.GREATER_OR_EQUAL -> comparison >= 0
                ConditionValueOperator.LESS_OR_EQUAL -> comparison <= 0
            }
        }

        @JvmStatic
        fun handleEvent(manager: LocalTriggerManager, event: Event) {
            // Event types with no condition type are ignored. The event name goes in as both the
            // name and the value, so operators compare against the name.
            val type = ConditionType.values().firstOrNull { typeName(it) == event.type } ?: return
            manager.check(type, event.name, event.name)
        }

        @JvmStatic
        fun handleAttribute(manager: LocalTriggerManager, attribute: Attribute) {
            manager.check(ConditionType.ATTRIBUTE_CHANGE, attribute.key, attribute.value)
        }

        /**
         * Shows a triggered campaign if it is still known and active.
         */
        @JvmStatic
        fun evaluateTrigger(manager: LocalTriggerManager, campaignId: String) {
            // The campaign is looked up again when the alarm fires, so one dropped by a reload or
            // by removeTrigger in the meantime is not shown. The enabled flag and the active
            // window are also checked at that moment.
            val campaign = manager.campaigns[campaignId] ?: return
            if (!manager.enabled || !campaign.isActive(Date())) return
            manager.logger?.d("Campaign $campaignId triggered")
            when (campaign.type) {
                // An in-app campaign is only loaded here; the controller shows it when it can. A
                // null collaborator after shutdown makes this do nothing.
                CampaignType.INAPP -> manager.inAppController?.loadCampaignAsync(campaignId)
                CampaignType.NOTIFICATION -> manager.pushManager?.showLocalNotification(campaign)
            }
        }

        @JvmStatic
        fun handleAlarmTrigger(manager: LocalTriggerManager, campaignId: String, pendingResult: BroadcastReceiver.PendingResult) {
            try {
                evaluateTrigger(manager, campaignId)
            } finally {
                // finish releases the broadcast held open by goAsync. It sits in finally, so it
                // still runs if evaluateTrigger throws.
                pendingResult.finish()
            }
        }

        /**
         * An alarm without a campaign asks for fresh campaigns.
         */
        @JvmStatic
        fun handleAlarm(manager: LocalTriggerManager, pendingResult: BroadcastReceiver.PendingResult) {
            try {
                reloadTriggers(manager)
            } finally {
                // Released in finally, as in handleAlarmTrigger.
                pendingResult.finish()
            }
        }

        @JvmStatic
        fun removeTrigger(manager: LocalTriggerManager, campaignId: String) {
            // Only the stored campaign and its pending alarm are removed; the id stays in
            // triggered.
            manager.campaigns.remove(campaignId)
            val alarmManager = manager.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(manager.alarmIntent(campaignId))
        }

        @JvmStatic
        fun reloadTriggers(manager: LocalTriggerManager) {
            val requestManager = manager.requestManager ?: return
            // RequestManager empties its queues on a 401/403/410/429 answer without running their callbacks.
            if (!manager.enabled || manager.isReloading && SystemClock.elapsedRealtime() - manager.reloadingSince < RequestManager.SEND_TIMEOUT) return
            manager.isReloading = true
            // reloadingSince is elapsedRealtime, so the guard above expires after SEND_TIMEOUT
            // even if the wall clock changes.
            manager.reloadingSince = SystemClock.elapsedRealtime()
            // The callback only stores the answer and posts back, so the campaigns are replaced on
            // the handler thread.
            requestManager.getCampaigns { campaigns, error ->
                manager.reloadResult = campaigns to error
                manager.handler.post(CallbackRunnable(1, manager))
            }
        }

        @JvmStatic
        fun runCallback(manager: LocalTriggerManager) {
            val (campaigns, error) = manager.reloadResult ?: return
            // Cleared first, so a second posted task finds nothing and returns.
            manager.reloadResult = null
            manager.isReloading = false
            // On failure the old campaigns stay in use.
            if (campaigns == null) {
                manager.logger?.e("Unable to get campaigns: $error")
                return
            }
            // Replaces the whole set but keeps triggered, so ids that already fired stay fired.
            manager.campaigns.clear()
            campaigns.forEach { manager.campaigns[it.id] = it }
            manager.logger?.d("Loaded ${campaigns.size} campaigns")
            // The foreground switch may have come before these campaigns existed, so it is checked
            // again now.
            if (manager.foreground) manager.check(ConditionType.APPLICATION_EVENT, EVENT_FOREGROUND, EVENT_FOREGROUND)
        }

        @JvmStatic
        fun setEnabled(manager: LocalTriggerManager, enabled: Boolean) {
            manager.enabled = enabled
            // Turning this on fetches fresh campaigns. Turning it off keeps them, but check and
            // evaluateTrigger then refuse to act.
            if (enabled) reloadTriggers(manager)
        }

        @JvmStatic
        fun setPaused(manager: LocalTriggerManager, paused: Boolean) {
            manager.paused = paused
        }

        @JvmStatic
        fun setForeground(manager: LocalTriggerManager, foreground: Boolean) {
            manager.foreground = foreground
            // Only entering the foreground is checked, with the fixed name as the value; leaving
            // it triggers nothing.
            if (foreground) manager.check(ConditionType.APPLICATION_EVENT, EVENT_FOREGROUND, EVENT_FOREGROUND)
        }
    }
}

/*
 * Keeps a snapshot of this device's attributes: form factor, maker, model, OS, language, time
 * zone, push token, notification status, analytics and tracking consent, and user id. It batches
 * changes to that snapshot into delayed uploads through requestManager. Public setters save the
 * new value in defaultsManager on the caller's thread, then post the snapshot update to a private
 * HandlerThread, where pendingInfo and the scheduling flag are changed. scheduleSendInfo posts
 * sendInfo after timeWindow milliseconds, so edits made inside that window go out in one request.
 * Each return to the foreground refreshes locale, time zone and the FCM token, and shutdown
 * detaches the collaborators and stops the thread.
 */
package ai.meldavex.device

import ai.meldavex.Configuration
import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.network.RequestManager
import ai.meldavex.util.ActivityLifecycleMonitor
import ai.meldavex.util.Logger
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * timeWindow is a delay in milliseconds passed to Handler.postDelayed; the default 5000 means
 * changes wait 5 s before a send. The nullable collaborators are set to null by shutdown, and
 * every use goes through ?. so later callbacks do nothing.
 */
open class DeviceInfoManager(configuration: Configuration, var context: Context, private var timeWindow: Long = 5000, var requestManager: RequestManager? = null, var localTriggerManager: LocalTriggerManager? = null, var logger: Logger? = null) : ActivityLifecycleMonitor.ForegroundListener {

    /**
     * Set when a delayed sendInfo has been posted. Cleared when sendInfo finds nothing new or a
     * send reports a reason. While it is true, scheduleSendInfo does nothing.
     */
    private var isSendDeviceInfoScheduled = false
    /**
     * Copy of the last snapshot the server reported as sent. sendInfo compares pendingInfo with it
     * using == to skip needless requests.
     */
    private var lastInfo: DeviceInfo? = null

    /**
     * The thread starts here and stops only when shutdown quits its looper; once it has quit, post
     * calls return false.
     */
    private val handler = Handler(HandlerThread("GrowDeviceInfoThread").apply { start() }.looper)
    val defaultsManager = DefaultsManager(configuration.isAnalyticsEnabledByDefault, context.getSharedPreferences("GrowPreferences", Context.MODE_PRIVATE))
    /**
     * The user id goes into the first snapshot only when analytics is enabled. The setters keep
     * that rule for later changes.
     */
    private val pendingInfo = DeviceInfo(type, Build.MANUFACTURER, Build.MODEL, defaultsManager.analyticsEnabled, null, null, null, osVersion, language, timeZoneOffset, timeZoneId, if (defaultsManager.analyticsEnabled) defaultsManager.userId else null, defaultsManager.trackingAllowed)

    val applicationName: String get() {
        val applicationInfo = context.applicationInfo
        val labelResId = applicationInfo.labelRes
        // A labelRes of 0 means no string resource, so the literal label is used instead.
        return if (labelResId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(labelResId)
        }
    }

    internal val type: String get() {
        // Masks screenLayout down to its size bits: SCREENLAYOUT_SIZE_LARGE and above (for example
        // XLARGE) give "tablet", while NORMAL or SMALL give "phone".
        val deviceSize = (context.resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
        return if (deviceSize >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"
    }

    private val allNotificationsEnabled get(): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Calls back with (token, null) on success or (null, reason) on failure; a lookup error is
     * caught and turned into its string. A successful task whose result is null yields (null,
     * null).
     */
    private fun getFirebasePushToken(callback: (String?, String?) -> Unit) {
        try {
            // getInstance is looked up reflectively
            val instance = FirebaseMessaging::class.java.getDeclaredMethod("getInstance").invoke(null) as FirebaseMessaging
            instance.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    callback(task.result, null)
                } else {
                    callback(null, task.exception?.toString())
                }
            }
        } catch (e: Throwable) {
            callback(null, "$e")
        }
    }

    private val language get(): String {
        // Three-letter ISO 639-2 code, for example "eng" rather than "en".
        return Locale.getDefault().isO3Language
    }

    private val notificationChannelEnabled: Boolean get() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannels.getGrowChannel(notificationManager)

        // A missing channel counts as disabled, as does a channel whose importance the user set to
        // NONE.
        return notificationChannel != null && notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * On Android O and later, notifications must be enabled for the whole app and the SDK's
     * channel must also be enabled. Older versions read the post-notification app op by reflection
     * and require MODE_ALLOWED.
     */
    open val notificationsAllowed get(): Boolean {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.allNotificationsEnabled && this.notificationChannelEnabled
            } else {
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val appInfo = context.applicationInfo
                val pkg = context.applicationContext.packageName
                val uid = appInfo.uid

                val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java)
                val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Int::class.java) as Int
                val value = checkOpNoThrowMethod.invoke(appOps, opPostNotificationValue, uid, pkg) as Int

                value == AppOpsManager.MODE_ALLOWED
            }
        } catch (e: Throwable) {
            logger?.e("Failed to check notifications authorization status", e)

            // Any failure reports notifications as allowed. As a result,
            // openNotificationSettingsIfNeeded does not open settings after an error.
            return true
        }
    }

    private val osVersion get(): String {
        return Build.VERSION.RELEASE
    }

    internal val timeZoneId get(): String {
        return TimeZone.getDefault().id
    }

    private val timeZoneOffset get(): Int {
        val tz = TimeZone.getDefault()
        // Offset in milliseconds, including daylight saving now in effect. Example: rawOffset
        // 3600000 during DST with dstSavings 3600000 gives 7200000.
        return tz.rawOffset + if (tz.inDaylightTime(Date())) tz.dstSavings else 0
    }

    open val analyticsEnabled: Boolean get() {
        return defaultsManager.analyticsEnabled
    }

    open val userId: String? get() {
        return defaultsManager.userId
    }

    /**
     * Returns early on no change, so repeated calls neither schedule a send nor notify
     * localTriggerManager.
     */
    open fun setAnalyticsEnabled(analyticsEnabled: Boolean) {
        if (analyticsEnabled == defaultsManager.analyticsEnabled) {
            return
        }

        // Read before posting: enabling puts the stored user id back into the snapshot, and
        // disabling clears it.
        val userId = if (analyticsEnabled) defaultsManager.userId else null
        defaultsManager.analyticsEnabled = analyticsEnabled

        handler.post {
            pendingInfo.analyticsEnabled = analyticsEnabled
            pendingInfo.userId = userId

            scheduleSendInfo()

            localTriggerManager?.onAnalyticsEnabledChanged(analyticsEnabled)
        }

        logger?.d("Set analytics ${if (analyticsEnabled) "enabled" else "disabled"}")
    }

    open fun setTrackingAllowed(value: Boolean) {
        if (value == defaultsManager.trackingAllowed) {
            return
        }

        defaultsManager.trackingAllowed = value

        handler.post {
            pendingInfo.trackingAllowed = value

            scheduleSendInfo()
        }

        logger?.d("Set tracking ${if (value) "allowed" else "disallowed"}")
    }

    /**
     * The id is always saved. The snapshot gets it only if analytics is enabled when the posted
     * task runs, but the first-login check still happens for any non-null id.
     */
    fun setUserId(value: String?) {
        if (value == defaultsManager.userId) {
            return
        }

        defaultsManager.userId = value

        handler.post {
            if (defaultsManager.analyticsEnabled) {
                pendingInfo.userId = value

                scheduleSendInfo()
            }

            if (value != null) {
                setUserHasBeenLogged(value)
            }
        }

        logger?.d("Set user id to \"$value\"")
    }

    /**
     * onUserLoggedIn fires at most once per user id, since defaultsManager records each id that
     * has been seen.
     */
    private fun setUserHasBeenLogged(userId: String) {
        if (!defaultsManager.doesUserHasBeenLogged(userId)) {
            defaultsManager.setUserHasBeenLogged(userId)

            localTriggerManager?.onUserLoggedIn()
        }
    }

    fun setFirebasePushToken(value: String) {
        if (value == defaultsManager.pushToken) {
            return
        }

        defaultsManager.pushToken = value

        handler.post {
            // Notification status is read again here so the new token goes out with the current
            // permission state.
            pendingInfo.notificationsEnabled = notificationsAllowed
            pendingInfo.pushToken = value
            pendingInfo.pushType = PushType.FCM

            scheduleSendInfo()
        }

        logger?.i("Updated FCM push token to \"$value\"")
    }

    @JvmName("updateNotificationPermissionStatusFromPermissionRequestAsync")
    internal fun updateNotificationPermissionStatusFromPermissionRequestAsync(value: Boolean) {
        handler.post {
            if (!defaultsManager.postNotificationsPermissionHasAlreadyBeenRequested &&
                (defaultsManager.notificationsEnabled == null || value == defaultsManager.notificationsEnabled)) {
                localTriggerManager?.onNotificationsEnabledChanged(value)

                defaultsManager.postNotificationsPermissionHasAlreadyBeenRequested = true
            }
        }
    }

    fun hasCrashed(): Boolean {
        return defaultsManager.hasCrashed
    }

    fun setHasCrashed() {
        defaultsManager.hasCrashed = true
    }

    fun resetHasCrashed() {
        defaultsManager.hasCrashed = false
    }

    fun shutdown() {
        // Runs ahead of queued tasks, then removes any pending sends and quits the looper. After
        // that, posting fails, so postSendInfoDelayed returns false and the flag is not set.
        handler.postAtFrontOfQueue {
            requestManager = null
            localTriggerManager = null
            logger = null

            handler.removeCallbacksAndMessages(null)
            handler.looper.quit()
        }
    }

    /**
     * Returns whether the handler accepted the task; false means its looper is quitting or has
     * quit.
     */
    private fun postSendInfoDelayed(): Boolean {
        val result = handler.postDelayed(object : Runnable {
            override fun run() {
                this@DeviceInfoManager.sendInfo()
            }
        }, timeWindow)

        if (!result) {
            logger?.e("Failed to schedule device info sending")
        }

        return result
    }

    /**
     * Coalesces changes: at t=0 a change posts sendInfo for t=5000. A change at t=2000 finds the
     * flag already set and is carried by that same send.
     */
    private fun scheduleSendInfo() {
        if (isSendDeviceInfoScheduled) {
            return
        }

        if (postSendInfoDelayed()) {
            isSendDeviceInfoScheduled = true
        }
    }

    private fun sendInfo() {
        // An unchanged snapshot ends the cycle and clears the flag, so the next change schedules
        // afresh.
        if (pendingInfo == lastInfo) {
            isSendDeviceInfoScheduled = false

            return
        }

        // The copy is sent, so edits to pendingInfo during the request do not change what is in
        // flight or what becomes lastInfo.
        val info = pendingInfo.copy()

        // The flag stays true while the request is out, so new changes only update pendingInfo.
        // The reply is moved back onto the handler thread before any state is touched.
        requestManager?.sendDeviceInfoAsync(info) { sent, reason ->
            handler.post {
                if (reason != null) {
                    isSendDeviceInfoScheduled = false

                    logger?.e("Unable to send device info to server: $reason")

                    return@post
                }

                // Only a confirmed send becomes lastInfo. If sent is not true, the next check sees
                // a difference and sends again.
                if (sent == true) {
                    this@DeviceInfoManager.lastInfo = info
                }

                // Posts another check instead of clearing the flag; it picks up edits made during
                // the request or ends the cycle when nothing has changed.
                postSendInfoDelayed()
            }
        }
    }

    private fun openNotificationSettings() {
        val intent = Intent().apply {
            // NEW_TASK lets startActivity work when context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                // Before O, the settings screen is reached by the literal action and the extras
                // "app_package" and "app_uid".
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
        }

        context.startActivity(intent)
    }

    open fun openNotificationSettingsIfNeeded() {
        if (!notificationsAllowed) {
            openNotificationSettings()
        }
    }

    /**
     * The first value seen is stored without notifying anyone. Later values that differ are stored
     * and passed to localTriggerManager, and a repeated value is ignored.
     */
    private fun updateNotificationPermissionStatusFromSystemSettings(value: Boolean) {
        defaultsManager.notificationsEnabled?.let {
            if (it == value) {
               return
            }

            defaultsManager.notificationsEnabled = value

            localTriggerManager?.onNotificationsEnabledChanged(value)

            return
        } ?: run {
            defaultsManager.notificationsEnabled = value
        }
    }

    fun scheduleSendInfoAsync() {
        handler.post { scheduleSendInfo() }
    }

    fun setInternalInfoAsync() {
        getFirebasePushToken { token, reason ->
            val pushToken = if (token == null) {
                if (reason != null) {
                    logger?.e("Failed to retrieve FCM token, $reason")
                } else {
                    logger?.e("Failed to retrieve FCM token")
                }

                // When the fetch fails, the last saved token is used, so a temporary failure does
                // not clear push data from the snapshot.
                defaultsManager.pushToken
            } else {
                token
            }

            // The callback runs on the listener's thread, so the snapshot update is posted to the
            // handler thread.
            handler.post {
                pendingInfo.type = this.type
                pendingInfo.language = this.language
                pendingInfo.osVersion = this.osVersion
                pendingInfo.timeZone = this.timeZoneOffset
                pendingInfo.timeZoneId = this.timeZoneId

                if (pushToken == null) {
                    logger?.i("No FCM push token")

                    // All three push fields are cleared together when there is no token.
                    pendingInfo.notificationsEnabled = null
                    pendingInfo.pushToken = null
                    pendingInfo.pushType = null
                } else {
                    logger?.i("Current FCM push token \"$pushToken\"")

                    val notificationsEnabled = this.notificationsAllowed

                    pendingInfo.notificationsEnabled = notificationsEnabled
                    pendingInfo.pushToken = pushToken
                    pendingInfo.pushType = PushType.FCM

                    // Notification status is recorded from system settings only when a token
                    // exists.
                    updateNotificationPermissionStatusFromSystemSettings(notificationsEnabled)
                }

                scheduleSendInfo()
            }
        }
    }

    override fun onForegroundStateChanged(foreground: Boolean) {
        // Only foreground transitions refresh the snapshot; going to the background does nothing.
        if (foreground) {
            setInternalInfoAsync()
        }
    }

    /**
     * The id this installation is known by on the server.
     */
    @Volatile
    var deviceId: String? = null
        private set

    /**
     * Static entry points that give callers outside the instance access to private members.
     * runSendInfo and runScheduleSendInfo run on the caller's thread instead of posting to the
     * handler.
     */
    companion object {
        @JvmStatic
        fun runSendInfo(manager: DeviceInfoManager) = manager.sendInfo()

        @JvmStatic
        fun runScheduleSendInfo(manager: DeviceInfoManager) = manager.scheduleSendInfo()

        @JvmStatic
        fun setDeviceId(manager: DeviceInfoManager, value: String) {
            manager.deviceId = value
        }

        @JvmStatic
        fun setToken(manager: DeviceInfoManager, value: String) = manager.setFirebasePushToken(value)

        @JvmStatic
        fun updateOptIn(manager: DeviceInfoManager, analyticsEnabled: Boolean) = manager.setAnalyticsEnabled(analyticsEnabled)

        @JvmStatic
        fun updateNotificationPermissionStatusAsync(manager: DeviceInfoManager, value: Boolean) {
            manager.updateNotificationPermissionStatusFromPermissionRequestAsync(value)
        }

        @JvmStatic
        fun runShutdown(manager: DeviceInfoManager) = manager.shutdown()

        /**
         * Hands a finished push token task to callback: the token, or the failure's reason.
         */
        @JvmStatic
        fun handleFirebasePushTokenTask(callback: (String?, String?) -> Unit, task: com.google.android.gms.tasks.Task<String>) {
            // A successful task with a null result gives the callback (null, null).
            if (task.isSuccessful) {
                callback(task.result, null)
            } else {
                callback(null, task.exception?.toString())
            }
        }
    }
}

/*
 * Builds the SDK's object graph for one Configuration and runs its lifecycle. The constructor
 * creates the managers in dependency order, all sharing one Logger, one SharedPreferences file and
 * one RequestManager; the init block then sets the links that could not be passed to constructors.
 * start must follow construction: it fixes the device id, begins the server handshake, reports a
 * crash from the previous run and installs the crash hook. The manager also forwards foreground
 * and background changes to trigger evaluation and in-app display, and holds at most one pending
 * notification-permission callback.
 */
package ai.meldavex

import ai.meldavex.attribute.AttributeManager
import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.device.DeviceInfoManager
import ai.meldavex.device.RequestNotificationAuthorizationActivity
import ai.meldavex.event.Event
import ai.meldavex.event.EventManager
import ai.meldavex.inapp.InAppController
import ai.meldavex.inapp.InAppDisplayer
import ai.meldavex.network.RequestManager
import ai.meldavex.network.RequestSender
import ai.meldavex.push.PushManager
import ai.meldavex.util.ActivityLifecycleMonitor
import ai.meldavex.util.BlacklistManager
import ai.meldavex.util.Logger
import ai.meldavex.util.NetworkStateMonitor
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.UUID

/**
 * Creates the SDK's managers for one configuration, wires them together and holds them while the
 * SDK runs.
 */
class MainManager(val context: Context, val configuration: Configuration) : ActivityLifecycleMonitor.ForegroundListener {
    val logger = Logger(configuration.isVerboseEnabled, configuration.onConsoleLog)
    /**
     * A private preferences file shared by the blacklist, the request manager and the device id
     * that start stores.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    val blacklistManager = BlacklistManager(preferences)
    val networkStateMonitor = NetworkStateMonitor(context, logger)
    val requestSender = RequestSender(configuration.apiKey, context.packageName, File(context.cacheDir, "grow"), logger)
    val requestManager = RequestManager(configuration, preferences, blacklistManager, requestSender, logger, context)
    val localTriggerManager = LocalTriggerManager(context, requestManager, logger)
    val deviceInfoManager = DeviceInfoManager(configuration, context, DEVICE_INFO_TIME_WINDOW, requestManager, localTriggerManager, logger)
    val eventManager = EventManager(requestManager, deviceInfoManager, localTriggerManager, blacklistManager, logger)
    val attributeManager = AttributeManager(requestManager, deviceInfoManager, localTriggerManager, blacklistManager, logger)
    internal val inAppDisplayer = InAppDisplayer(logger, context)
    val inAppController = InAppController(requestManager, inAppDisplayer, eventManager, logger)
    /**
     * A Configuration with no channel name falls back to the builder's default, "Notifications".
     */
    val pushManager = PushManager(
        context,
        configuration.notificationChannelName ?: Grow.ConfigurationBuilder.DEFAULT_NOTIFICATION_CHANNEL_NAME,
        eventManager,
        logger
    )
    /**
     * Null when the application context is not an Application; then the ?. calls below skip
     * listener registration and no foreground changes arrive.
     */
    val activityLifecycleMonitor = (context.applicationContext as? Application)?.let { ActivityLifecycleMonitor(it) }

    /**
     * Callbacks to the host app are posted here, so they always run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Written by requestNotificationAuthorization on the caller's thread and read and cleared by
     * invokeRequestNotificationAuthorizationCallback, possibly on another thread; Volatile makes
     * each write visible across them.
     */
    @Volatile
    private var requestNotificationAuthorizationCallback: ((Boolean) -> Unit)? = null

    /**
     * These links form cycles (localTriggerManager is built before inAppController and
     * pushManager), so they are set after construction. Until this block runs, those fields are
     * unset.
     */
    init {
        requestManager.networkStateMonitor = networkStateMonitor
        localTriggerManager.inAppController = inAppController
        localTriggerManager.pushManager = pushManager
        activityLifecycleMonitor?.addListener(deviceInfoManager)
        activityLifecycleMonitor?.addListener(this)
    }

    /**
     * Gives this installation its id, fetches the server configuration and then the campaigns,
     * and sends the device's details.
     */
    fun start() {
        // The id is generated once and saved, so it stays the same across launches until app data
        // is cleared. apply writes to disk asynchronously, while the in-memory value is used at
        // once.
        val deviceId = preferences.getString(RequestManager.KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(RequestManager.KEY_DEVICE_ID, it).apply() }
        // Both holders get the id before initialize begins the handshake.
        requestSender.deviceId = deviceId
        DeviceInfoManager.setDeviceId(deviceInfoManager, deviceId)
        // On failure only an error is logged; triggers are reloaded only after a successful
        // handshake.
        requestManager.initialize { error ->
            if (error != null) {
                logger.e("Unable to start: $error")
            } else {
                logger.i("Started with device id $deviceId")
                localTriggerManager.reloadTriggersAsync()
            }
        }
        deviceInfoManager.setInternalInfoAsync()
        // When the app is already in the foreground at start, the foreground handling runs
        // directly instead of waiting for a change.
        if (activityLifecycleMonitor?.isForeground == true) onForegroundStateChanged(true)
        // A flag left by the previous run's crash hook becomes one crash event and is then
        // cleared, so each crash is reported once.
        if (deviceInfoManager.hasCrashed()) {
            eventManager.logEvent(Event(Event.TYPE_APPLICATION, EVENT_CRASH))
            deviceInfoManager.resetHasCrashed()
        }
        // The flag is written synchronously, so it survives the crash that ends the process.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is chained, so the platform's or another library's crash handling
        // still runs after the flag is set. Grow.start allows only one start, so this wrapper is
        // installed once.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            deviceInfoManager.setHasCrashed()
            previousHandler?.uncaughtException(thread, throwable)
        }
    }

    override fun onForegroundStateChanged(foreground: Boolean) {
        localTriggerManager.setForegroundAsync(foreground)
        inAppController.setDisplayEnabledAsync(foreground)
    }

    fun hasRequestNotificationAuthorizationCallback(): Boolean = requestNotificationAuthorizationCallback != null

    /**
     * The callback is cleared before it is posted, so it runs at most once per request even if
     * this is called twice; with no pending callback, nothing happens.
     */
    fun invokeRequestNotificationAuthorizationCallback(allowed: Boolean) {
        val callback = requestNotificationAuthorizationCallback ?: return
        requestNotificationAuthorizationCallback = null
        mainHandler.post { callback(allowed) }
    }

    /**
     * Shows the POST_NOTIFICATIONS prompt on Android 13 and later when notifications are not
     * allowed yet; callback then gets the SDK's notification status.
     */
    fun requestNotificationAuthorization(callback: ((Boolean) -> Unit)?) {
        // Android releases before 13 have no runtime notification permission, so the current
        // status is reported at once; the same happens when notifications are already allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || deviceInfoManager.notificationsAllowed) {
            val allowed = deviceInfoManager.notificationsAllowed
            callback?.let { mainHandler.post { it(allowed) } }
            return
        }
        // A null callback is stored as a no-op, so hasRequestNotificationAuthorizationCallback
        // still reports a pending request. A second request made before the first is answered
        // replaces the first callback.
        requestNotificationAuthorizationCallback = callback ?: {}
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(
            Intent(context, RequestNotificationAuthorizationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * The lifecycle monitor stops first, so no foreground change reaches managers that are
     * shutting down. The managers that send through requestManager stop before it, and the network
     * monitor is cleaned up last.
     */
    fun shutdown() {
        activityLifecycleMonitor?.shutdown()
        inAppController.shutdown()
        pushManager.shutdown()
        attributeManager.shutdown()
        eventManager.shutdown()
        localTriggerManager.shutdown()
        deviceInfoManager.shutdown()
        requestManager.shutdown()
        NetworkStateMonitor.runCleanup(networkStateMonitor)
    }

    companion object {
        const val PREFERENCES = "GrowPreferences"
        const val DEVICE_INFO_TIME_WINDOW = 5000L
        const val EVENT_CRASH = "crash"
    }
}

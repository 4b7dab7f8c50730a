/*
 * Gives the host app one static entry point to a single SDK instance, held in the top-level
 * mainManager. Grow.start builds a MainManager from a Configuration and starts it. Every later
 * action in Device, Events and Attributes goes through running, which returns that manager or logs
 * a warning and returns null, so a call made before start is dropped, not queued. The Device
 * getters read the manager directly and give null or false before start. ConfigurationBuilder
 * reads the server settings from system properties or environment variables each time build runs.
 */
package ai.meldavex

import ai.meldavex.event.Event
import ai.meldavex.push.PushMessage
import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import java.util.Date

/**
 * The SDK started by Grow.start; null before.
 */
var mainManager: MainManager? = null
    /**
     * Only code in this file can assign it, and start assigns it at most once, under its lock.
     */
    private set

/**
 * Guards every action call. For example, Attributes.setString before start logs
 * "Attributes.setString ignored: Grow is not started" and returns null, so the caller's ?. chain
 * skips the request.
 */
private fun running(call: String): MainManager? {
    return mainManager ?: run {
        Log.w("Grow", "$call ignored: Grow is not started")
        null
    }
}

/**
 * The SDK's entry point: start it once with a configuration, then log events and attributes and
 * hand it push messages through Device, Events and Attributes.
 */
class Grow private constructor() {

    /**
     * The settings start takes; ConfigurationBuilder makes them.
     */
    interface Configuration

    enum class Severity { DEBUG, INFO, WARNING, ERROR }

    /**
     * Builds a Configuration. The server's domain, protocol and test mode come from the system
     * properties or environment variables named in SETTING_CONFIGURATION_DOMAIN,
     * SETTING_URL_PROTOCOL and SETTING_TEST_MODE when set, else from the defaults.
     */
    class ConfigurationBuilder(private val apiKey: String) {
        /**
         * Verbose logging is off and analytics is on unless the setters change them.
         */
        private var isVerboseEnabled = false
        private var isAnalyticsEnabledByDefault = true

        fun setIsVerboseEnabled(value: Boolean) = apply { isVerboseEnabled = value }

        fun setAnalyticsEnabledByDefault(value: Boolean) = apply { isAnalyticsEnabledByDefault = value }

        /**
         * The external settings are read on each call, so a property set after build does not
         * reach an existing Configuration. Test mode stays null when unset, and toBoolean gives
         * true only for "true" in any letter case. The empty array, false and null fill further
         * Configuration parameters with fixed values that the builder does not expose.
         */
        fun build(): Configuration = ai.meldavex.Configuration(
            apiKey,
            setting(SETTING_CONFIGURATION_DOMAIN) ?: DEFAULT_CONFIGURATION_DOMAIN,
            setting(SETTING_URL_PROTOCOL) ?: DEFAULT_URL_PROTOCOL,
            isVerboseEnabled,
            isAnalyticsEnabledByDefault,
            emptyArray(),
            DEFAULT_NOTIFICATION_CHANNEL_NAME,
            setting(SETTING_TEST_MODE)?.toBoolean(),
            false,
            null
        )

        /**
         * A system property wins over the environment. The environment name is the property name
         * upper-cased with dots turned into underscores, so grow.testMode is looked up as
         * GROW_TESTMODE.
         */
        private fun setting(name: String): String? =
            System.getProperty(name) ?: System.getenv(name.uppercase().replace('.', '_'))

        companion object {
            const val DEFAULT_CONFIGURATION_DOMAIN = "config.meldavex.ai"
            const val DEFAULT_URL_PROTOCOL = "https"
            const val DEFAULT_NOTIFICATION_CHANNEL_NAME = "Notifications"
            const val SETTING_CONFIGURATION_DOMAIN = "grow.configurationDomain"
            const val SETTING_URL_PROTOCOL = "grow.urlProtocol"
            const val SETTING_TEST_MODE = "grow.testMode"
        }
    }

    companion object {
        /**
         * Starts the SDK; a second start is ignored.
         */
        @Synchronized
        fun start(context: Context, configuration: Configuration) {
            // A second start keeps the first manager and ignores the new configuration.
            mainManager?.let {
                it.logger.w("Grow is already started")
                return
            }
            // The cast accepts only the package's own Configuration, which build returns; any
            // other implementation of the interface throws ClassCastException. The application
            // context is preferred so that an Activity is not held for the life of the process.
            val manager = MainManager(context.applicationContext ?: context, configuration as ai.meldavex.Configuration)
            // The manager is published before its start runs, so calls made from callbacks during
            // start already find it.
            mainManager = manager
            manager.start()
        }

        /**
         * Internal members get a module-suffixed JVM name; this keeps the plain name for Java
         * callers in the same module.
         */
        @JvmName("isInitialized")
        internal fun isInitialized(): Boolean = mainManager != null
    }

    class Device private constructor() {
        companion object {
            /**
             * These getters skip running, so before start they quietly give null, and
             * notificationsAllowed gives false.
             */
            val deviceId: String? get() = mainManager?.deviceInfoManager?.deviceId

            val notificationsAllowed: Boolean get() = mainManager?.deviceInfoManager?.notificationsAllowed ?: false

            val userId: String? get() = mainManager?.deviceInfoManager?.userId

            fun setUserId(userId: String?) {
                running("setUserId")?.deviceInfoManager?.setUserId(userId)
            }

            fun openNotificationSettingsIfNeeded() {
                running("openNotificationSettingsIfNeeded")?.deviceInfoManager?.openNotificationSettingsIfNeeded()
            }

            /**
             * Asks for the notification permission where the system needs it; callback gets
             * whether the SDK's notifications are allowed afterwards.
             */
            fun requestNotificationAuthorization(callback: ((Boolean) -> Unit)?) {
                running("requestNotificationAuthorization")?.requestNotificationAuthorization(callback)
            }

            fun processFirebaseMessage(message: RemoteMessage) {
                // Only the Firebase message's data payload is passed on, and a null map becomes an
                // empty one.
                running("processFirebaseMessage")?.pushManager?.processMessageAsync(PushMessage(message.data ?: emptyMap()))
            }

            fun setFirebasePushToken(token: String) {
                running("setFirebasePushToken")?.deviceInfoManager?.setFirebasePushToken(token)
            }
        }
    }

    class Events private constructor() {
        class Custom private constructor(private val name: String) {
            /**
             * Insertion-ordered, so details keep the order in which put was first called; putting
             * a key again replaces its value in place.
             */
            private val details = LinkedHashMap<String, Any?>()

            fun put(key: String, value: String?): Custom = apply { details[key] = value }

            fun send() {
                // The details are copied into the event, so puts after send do not change an event
                // already logged, and the same builder can be sent again.
                running("Events.Custom.send")?.eventManager?.logEvent(Event(Event.TYPE_CUSTOM, name, LinkedHashMap(details)))
            }

            companion object {
                fun create(name: String): Custom = Custom(name)

                fun send(name: String) = create(name).send()
            }
        }

        class Location private constructor() {
            companion object {
                fun send(location: android.location.Location) {
                    // Latitude and longitude are Doubles and accuracy is a Float, as Location
                    // returns them.
                    val details = mapOf("latitude" to location.latitude, "longitude" to location.longitude, "accuracy" to location.accuracy)
                    running("Events.Location.send")?.eventManager?.logEvent(Event(Event.TYPE_LOCATION, EVENT_LOCATION, details))
                }

                const val EVENT_LOCATION = "location"
            }
        }
    }

    class Attributes private constructor() {
        companion object {
            /**
             * Like the other setters, this is dropped with a warning before start.
             */
            fun setString(key: String, value: String) {
                running("Attributes.setString")?.attributeManager?.setString(key, value)
            }

            fun setNumber(key: String, value: Number) {
                running("Attributes.setNumber")?.attributeManager?.setNumber(key, value)
            }

            fun setBoolean(key: String, value: Boolean) {
                running("Attributes.setBoolean")?.attributeManager?.setBoolean(key, value)
            }

            fun setDate(key: String, value: Date) {
                running("Attributes.setDate")?.attributeManager?.setDate(key, value)
            }
        }
    }
}

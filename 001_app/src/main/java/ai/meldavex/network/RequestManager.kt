/*
 * Sends the app's network requests. It first resolves a server domain from a configuration
 * endpoint and caches it in SharedPreferences for four hours. It then queues event, attribute,
 * device-info and campaign requests on two background HandlerThreads, one for PROTOCOL and one for
 * DOWNLOAD requests. The send and campaign calls check connectivity and any stored block, then go
 * through getConfiguration, whose callback builds the concrete request and posts it to the handler
 * for its type. processRequest sends each request, stores its block time, empties both queues on a
 * block and runs the callback; shutdown quits both loopers and must come last.
 */
package ai.meldavex.network

import ai.meldavex.Configuration
import ai.meldavex.attribute.Attribute
import ai.meldavex.campaign.Campaign
import ai.meldavex.device.DeviceInfo
import ai.meldavex.event.Event
import ai.meldavex.util.BlacklistManager
import ai.meldavex.util.Logger
import ai.meldavex.util.NetworkStateMonitor
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Persisted state lives only in sharedPreferences. When it is null, every stored property reads as
 * null (appLaunchTimeOut as 120), so configurationDomain is never found and each getConfiguration
 * call ends with "no configuration domain defined".
 */
open class RequestManager(
    configuration: Configuration,
    private val sharedPreferences: SharedPreferences? = null,
    blacklistManager: BlacklistManager? = null,
    private val requestSender: RequestSender,
    logger: Logger? = null,
    private val context: Context? = null
) {

    /**
     * Assigning a logger also hands it to requestSender, so both log through the same instance;
     * shutdown clears both through this setter.
     */
    var logger: Logger? = logger
        set(value) {
            field = value
            requestSender.logger = value
        }

    /**
     * Receives the whole configuration response through updateAndSave after each successful parse
     * of the domain.
     */
    var blacklistManager: BlacklistManager? = blacklistManager

    /**
     * Used only to test isConnected before each call; while null, connectivity is not checked at
     * all. Like logger, it is mirrored into requestSender.
     */
    var networkStateMonitor: NetworkStateMonitor? = null
        set(value) {
            field = value
            requestSender.networkStateMonitor = value
        }

    /**
     * Runs configuration fetches and every PROTOCOL request one at a time, in posting order. The
     * thread starts as soon as the object is built and lives until shutdown.
     */
    private val handlerProtocol = HandlerThread("GrowRequestProtocolThread").run {
            start()
            Handler(looper)
        }

    /**
     * A separate looper for DOWNLOAD requests, so they queue independently of protocol work.
     */
    private val handlerDownload = HandlerThread("GrowRequestDownloadThread").run {
            start()
            Handler(looper)
        }

    /**
     * These stored properties read and write SharedPreferences directly, with no in-memory copy.
     * Each accessor is synchronized on this instance, and apply() makes a new value visible to
     * later reads at once while the disk write happens in the background.
     */
    private var configurationDomain: String?
        @Synchronized
        get() {
            return sharedPreferences?.getString(KEY_CONFIGURATION_DOMAIN, null)
        }
        @Synchronized
        set(value) {
            sharedPreferences?.edit()?.putString(KEY_CONFIGURATION_DOMAIN, value)?.apply()
        }

    private var serverDomain: String?
        @Synchronized
        get() {
            return sharedPreferences?.getString(KEY_DOMAIN, null)
        }
        @Synchronized
        set(value) {
            sharedPreferences?.edit()?.putString(KEY_DOMAIN, value)?.apply()
        }

    private var urlProtocol: String?
        @Synchronized
        get() {
            return sharedPreferences?.getString(KEY_URL_PROTOCOL, null)
        }
        @Synchronized
        set(value) {
            sharedPreferences?.edit()?.putString(KEY_URL_PROTOCOL, value)?.apply()
        }

    /**
     * Time of the last successful configuration fetch, stored as epoch milliseconds. Only the
     * response handler sets it, and init clears it when the configured endpoint changes; a missing
     * key reads as null, which makes the cached domain count as expired.
     */
    var configurationLastUpdatedAt: Date?
        @Synchronized
        get() {
            return if (sharedPreferences != null && sharedPreferences.contains(KEY_CONFIGURATION_LAST_UPDATED_AT)) {
                Date(sharedPreferences.getLong(KEY_CONFIGURATION_LAST_UPDATED_AT, 0))
            } else null
        }
        @Synchronized
        private set(value) {
            if (value != null) {
                sharedPreferences?.edit()?.putLong(
                    KEY_CONFIGURATION_LAST_UPDATED_AT,
                    value.time
                )?.apply()
            } else {
                sharedPreferences?.edit()?.remove(KEY_CONFIGURATION_LAST_UPDATED_AT)?.apply()
            }
        }

    /**
     * Time before which requests are refused, overwritten after every processed request, where a
     * null removes the key. A time already in the past is not removed here; it simply stops
     * blocking.
     */
    var requestAllowedFrom: Date?
        @Synchronized
        get() {
            return if (sharedPreferences != null && sharedPreferences.contains(KEY_REQUEST_ALLOWED_FROM)) {
                Date(sharedPreferences.getLong(KEY_REQUEST_ALLOWED_FROM, 0))
            } else null
        }
        @Synchronized
        private set(value) {
            if (value != null) {
                sharedPreferences?.edit()?.putLong(KEY_REQUEST_ALLOWED_FROM, value.time)?.apply()
            } else {
                sharedPreferences?.edit()?.remove(KEY_REQUEST_ALLOWED_FROM)?.apply()
            }
        }

    /**
     * Falls back to DEFAULT_APP_LAUNCH_TIME_OUT when nothing is stored or there are no
     * preferences. It is updated from the configuration response and reset by init when the
     * endpoint changes.
     */
    var appLaunchTimeOut: Int
        @Synchronized
        get() {
            return sharedPreferences?.getInt(
                KEY_APP_LAUNCH_TIME_OUT,
                DEFAULT_APP_LAUNCH_TIME_OUT
            ) ?: DEFAULT_APP_LAUNCH_TIME_OUT
        }
        @Synchronized
        set(value) {
            sharedPreferences?.edit()?.putInt(KEY_APP_LAUNCH_TIME_OUT, value)?.apply()
        }

    private fun checkConfigurationDomain(): String? {
        val domain = configurationDomain ?: return null
        val lastUpdatedAt = configurationLastUpdatedAt ?: return null
        // For an update at T ms the domain is valid while now is before T + 14,400,000; at exactly
        // that instant it has expired and a new fetch is needed. A missing configuration domain or
        // timestamp also yields null.
        val nextUpdateAt = Date(lastUpdatedAt.time + DELAY_CONFIGURATION_LIFETIME)
        return if (Date().before(nextUpdateAt)) domain else null
    }

    /**
     * Three-letter ISO 639-2 code of the default locale, e.g. "eng" for English, read again on
     * every access so locale changes are picked up.
     */
    private val language: String
        get() = Locale.getDefault().isO3Language

    private val screenDensity: Int
        get() {
            val metrics = DisplayMetrics()
            // Without a context there is no display to measure, so 3 is returned. Densities not
            // listed below, such as DENSITY_TV or other in-between values, also give 3.
            val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return 3
            windowManager.defaultDisplay.getMetrics(metrics)
            return when (metrics.densityDpi) {
                DisplayMetrics.DENSITY_LOW,
                DisplayMetrics.DENSITY_MEDIUM,
                DisplayMetrics.DENSITY_HIGH -> 2
                DisplayMetrics.DENSITY_XHIGH,
                DisplayMetrics.DENSITY_XXHIGH,
                DisplayMetrics.DENSITY_XXXHIGH -> 1
                else -> 3
            }
        }

    /**
     * Fixed at construction from configuration; a null setting counts as false.
     */
    private val isTestModeEnabled: Boolean

    /**
     * Reads true only when the key exists and holds true. The setter pushes the value to
     * requestSender before storing it, so the sender is updated even when there are no preferences
     * to write to.
     */
    internal var isQaDevice: Boolean
        @Synchronized
        get() {
            return sharedPreferences != null && sharedPreferences.contains(KEY_IS_QA_DEVICE) && sharedPreferences.getBoolean(
                KEY_IS_QA_DEVICE,
                false
            )
        }
        @Synchronized
        set(value) {
            requestSender.setIsQaDevice(value)
            sharedPreferences?.edit()?.putBoolean(KEY_IS_QA_DEVICE, value)?.apply()
        }

    init {
        isTestModeEnabled = configuration.isTestModeEnabled ?: false

        // A change in either the configured configuration domain or protocol discards everything
        // learned from the old endpoint: the cached server domain, its timestamp, any block and
        // the launch timeout. For example, a stored "http" against a configured "https" forces a
        // fresh fetch on the next call.
        if (configurationDomain != configuration.configurationDomain ||
            urlProtocol != configuration.urlProtocol
        ) {
            configurationDomain = configuration.configurationDomain
            urlProtocol = configuration.urlProtocol

            serverDomain = null
            configurationLastUpdatedAt = null
            requestAllowedFrom = null
            appLaunchTimeOut = DEFAULT_APP_LAUNCH_TIME_OUT
        }
        // Brings requestSender in line with the QA flag persisted by an earlier run, since
        // otherwise the sender learns it only through the setter.
        requestSender.setIsQaDevice(isQaDevice)
    }

    /**
     * The authorization check comes first, so no fetch is queued while offline or blocked. The
     * callback gets null on success and a message otherwise, on the caller's thread when the
     * cached domain is still fresh.
     */
    fun initialize(callback: (error: String?) -> Unit) {
        checkRequestAuthorizationError()?.let { error ->
            callback(error)
            return
        }
        getConfiguration { domain, error ->
            if (error != null) {
                callback("$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $error")
            } else {
                if (domain != null) {
                    callback(null)
                } else {
                    callback(ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
                }
            }
        }
    }

    /**
     * Answers synchronously on the caller's thread when the cached domain is fresh. Otherwise it
     * checks that an endpoint is configured and posts a fetch to the protocol thread, where the
     * callback then runs. Unlike the send methods, it does not check connectivity or a block.
     */
    fun getConfiguration(callback: (domain: String?, error: String?) -> Unit) {
        checkServerDomain()?.let { domain ->
            callback(domain, null)
            return
        }

        val configurationDomain = configurationDomain
        if (configurationDomain == null) {
            callback(null, "no configuration domain defined")
            return
        }

        val urlProtocol = urlProtocol
        if (urlProtocol == null) {
            callback(null, "no url protocol defined")
            return
        }

        // Several callers that miss the cache at once each post a fetch. Because tasks on this
        // thread run one by one, once one fetch succeeds the later ones answer from the stored
        // domain instead of calling the server.
        handlerProtocol.post {
            // Check again to avoid processing waiting request.
            checkServerDomain()?.let { domain ->
                callback(domain, null)
                return@post
            }

            // Handle server response.
            val responseHandler = { jsonObject: JSONObject?, error: String? ->
                if (error != null) {
                    callback(null, error)
                } else if (jsonObject == null) {
                    callback(null, "no configuration response")
                } else {
                    var parsed = false
                    try {
                        val domain = jsonObject.getString(KEY_DOMAIN)
                        // QA status comes from the mere presence of the key, whatever its value,
                        // so a response without the key turns the QA flag off.
                        val isQaDevice = jsonObject.has(KEY_IS_QA_DEVICE)
                        this.serverDomain = domain
                        this.isQaDevice = isQaDevice
                        // Setting the timestamp is what makes checkServerDomain accept the domain
                        // just stored.
                        configurationLastUpdatedAt = Date()
                        blacklistManager?.updateAndSave(jsonObject)

                        // Kept only for the log line. It stays null when the field is absent or
                        // not an integer, and in both cases the stored timeout keeps its earlier
                        // value.
                        var appLaunchTimeOut: Int? = null
                        if (jsonObject.has(KEY_APP_LAUNCH_TIME_OUT)) {
                            try {
                                val temp = jsonObject.getInt(KEY_APP_LAUNCH_TIME_OUT)
                                appLaunchTimeOut = temp
                                this.appLaunchTimeOut = temp
                            } catch (e: JSONException) {
                                logger?.e("$KEY_APP_LAUNCH_TIME_OUT should be an integer")
                            }
                        }
                        parsed = true
                        callback(domain, null)

                        logger?.d(
                            """
                            -----------------------------------------------------
                            [Server Configuration]
                            Domain: $domain
                            Is QA device: $isQaDevice
                            App launch time out: ${appLaunchTimeOut ?: DEFAULT_APP_LAUNCH_TIME_OUT}s
                            -----------------------------------------------------
                        """.trimIndent()
                        )
                    } catch (e: Throwable) {
                        // Also catches a missing or non-string domain field. Fields assigned
                        // before the failure stay stored. A failure of the callback itself, once
                        // parsing is done, goes on to the caller instead of a second callback.
                        if (parsed) throw e
                        callback(null, "unable to parse configuration response")
                    }
                }
            }

            // The fetch is processed inline in this task rather than re-posted, so the re-check
            // above and the fetch cannot be separated by other queued work. processRequest also
            // stores any block carried by the answer.
            processRequest(
                ConfigurationRequest(
                    configurationDomain,
                    urlProtocol,
                    responseHandler
                ),
                requestSender
            )
        }
    }

    /**
     * Any error is reported with an empty list. The batch is built on whichever thread
     * getConfiguration answers on, then posted to the handler for its type.
     */
    open fun sendEventsAsync(
        events: List<Event>,
        callback: (events: List<Event>?, error: String?) -> Unit
    ) {
        checkRequestAuthorizationError()?.let { error ->
            callback(emptyList(), error)
            return
        }

        getConfiguration { domain, configurationError ->
            val urlProtocol = this.urlProtocol

            if (configurationError != null) {
                callback(emptyList(), "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $configurationError")
                return@getConfiguration
            }

            if (domain == null || urlProtocol == null) {
                callback(emptyList(), ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
                return@getConfiguration
            }

            val eventRequest: EventRequest =
                EventRequest(domain, urlProtocol, isTestModeEnabled, MAX_BATCH_SIZE, callback)

            for (event in events) {
                // Events are offered in list order and the first refused add ends the loop. With
                // five events where the third is refused, the fourth and fifth are never offered
                // to this request.
                if (!eventRequest.add(event)) break
            }
            enqueueSendRequest(eventRequest)
        }
    }

    open fun sendAttributesAsync(
        attributes: List<Attribute>,
        callback: (attributes: List<Attribute>?, error: String?) -> Unit
    ) {
        checkRequestAuthorizationError()?.let { error ->
            callback(emptyList(), error)
            return
        }

        getConfiguration { domain, configurationError ->
            val urlProtocol = this.urlProtocol

            if (configurationError != null) {
                callback(emptyList(), "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $configurationError")
                return@getConfiguration
            }

            if (domain == null || urlProtocol == null) {
                callback(emptyList(), ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
                return@getConfiguration
            }

            val attributeRequest =
                AttributeRequest(domain, urlProtocol, isTestModeEnabled, MAX_BATCH_SIZE, callback)

            // Same rule as for events: attributes after the first refused add are not offered.
            for (attribute in attributes) {
                if (!attributeRequest.add(attribute)) break
            }
            enqueueSendRequest(attributeRequest)
        }
    }

    /**
     * Failure is reported as false rather than an empty list, and a single device info is sent
     * without batching.
     */
    open fun sendDeviceInfoAsync(
        deviceInfo: DeviceInfo,
        callback: (success: Boolean?, error: String?) -> Unit
    ) {
        checkRequestAuthorizationError()?.let { error ->
            callback(false, error)
            return
        }

        getConfiguration { domain, configurationError ->
            val urlProtocol = this.urlProtocol
            if (configurationError != null) {
                callback(false, "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $configurationError")
                return@getConfiguration
            }

            if (domain == null || urlProtocol == null) {
                callback(false, ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
                return@getConfiguration
            }

            val request = DeviceInfoRequest(
                domain,
                urlProtocol,
                deviceInfo,
                isTestModeEnabled,
                callback
            )
            enqueueSendRequest(request)
        }
    }

    open fun sendCampaignEventsAsync(
        events: List<Event>,
        callback: (events: List<Event>?, error: String?) -> Unit
    ) {
        checkRequestAuthorizationError()?.let { error ->
            callback(emptyList(), error)
            return
        }

        getConfiguration { domain, configurationError ->
            val urlProtocol = this.urlProtocol

            if (configurationError != null) {
                callback(emptyList(), "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $configurationError")
                return@getConfiguration
            }

            if (domain == null || urlProtocol == null) {
                callback(emptyList(), ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
                return@getConfiguration
            }

            // A CampaignEventRequest held as an EventRequest, so it runs through the same add loop
            // and the same MAX_BATCH_SIZE cap as ordinary events.
            val eventRequest: EventRequest = CampaignEventRequest(
                domain,
                urlProtocol,
                isTestModeEnabled,
                MAX_BATCH_SIZE, callback
            )

            for (event in events) {
                if (!eventRequest.add(event)) break
            }
            enqueueSendRequest(eventRequest)
        }
    }

    /**
     * Errors return null rather than an empty list. The logger passed in is the one current when
     * the request is built, not one set later.
     */
    open fun getCampaigns(callback: (campaigns: List<Campaign>?, error: String?) -> Unit) {
        checkRequestAuthorizationError()?.let { error ->
            callback(null, error)
            return
        }

        getConfiguration { domain, configurationError ->
            val urlProtocol = this.urlProtocol

            if (configurationError != null) {
                callback(null, "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $configurationError")
                return@getConfiguration
            }

            if (domain == null || urlProtocol == null) {
                callback(null, ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
                return@getConfiguration
            }

            logger?.d("Getting campaigns")

            val request = CampaignsRequest(
                domain,
                urlProtocol,
                screenDensity,
                language,
                isTestModeEnabled,
                callback,
                logger
            )
            enqueueSendRequest(request)
        }
    }

    /**
     * Carries the message id plus the same density and language values as getCampaigns; its
     * request type alone decides which thread runs it.
     */
    open fun getCampaignAssets(messageId: String, callback: (file: File?, error: String?) -> Unit) {
        checkRequestAuthorizationError()?.let { error ->
            callback(null, error)
            return
        }

        getConfiguration { domain, configurationError ->
            val urlProtocol = this.urlProtocol

            if (configurationError != null) {
                callback(null, "$ERROR_FAILED_TO_RETRIEVE_CONFIGURATION, $configurationError")
                return@getConfiguration
            }

            if (domain == null || urlProtocol == null) {
                callback(null, ERROR_FAILED_TO_RETRIEVE_CONFIGURATION)
                return@getConfiguration
            }

            logger?.d("Getting campaign assets for $messageId")

            val request = CampaignAssetsRequest(
                messageId,
                domain,
                urlProtocol,
                screenDensity,
                language,
                isTestModeEnabled,
                callback
            )
            enqueueSendRequest(request)
        }
    }

    /**
     * postAtFrontOfQueue lets shutdown run ahead of pending protocol work, though a task already
     * running finishes first. After the loopers quit, later posts to either handler are dropped,
     * so the manager cannot be reused.
     */
    fun shutdown() {
        handlerProtocol.postAtFrontOfQueue {
            networkStateMonitor = null
            logger = null
            blacklistManager = null
            // Requests removed here never run their callbacks.
            clearRequestQueues()
            handlerProtocol.looper.quit()
            handlerDownload.looper.quit()
        }
    }

    /**
     * Returns the first reason a request may not go out: no connection, then an active block. With
     * requestAllowedFrom at T, a call at T - 1 ms gets ERROR_REQUEST_NOT_ALLOWED, while a call at
     * T or later passes.
     */
    private fun checkRequestAuthorizationError(): String? {
        networkStateMonitor?.let {
            if (!it.isConnected) return ERROR_NO_INTERNET_CONNECTION
        }
        requestAllowedFrom?.let { nextRequestTime ->
            if (Date().before(nextRequestTime)) return ERROR_REQUEST_NOT_ALLOWED
        }
        return null
    }

    /**
     * Needs both a stored server domain and a fresh timestamp. Through checkConfigurationDomain it
     * also needs the configuration domain that init keeps in step with the configuration.
     */
    private fun checkServerDomain(): String? {
        val serverDomain = serverDomain
        if (serverDomain == null || checkConfigurationDomain() == null) return null
        return serverDomain
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable and message on each handler.
     * When this is called from a task on the protocol thread, that running task itself is
     * unaffected.
     */
    private fun clearRequestQueues() {
        handlerDownload.removeCallbacksAndMessages(null)
        handlerProtocol.removeCallbacksAndMessages(null)
    }

    /**
     * The request type alone picks the thread, and the when covers both types.
     */
    private fun enqueueSendRequest(request: Request) {
        val handler = when (request.type) {
            Request.Type.PROTOCOL -> handlerProtocol
            Request.Type.DOWNLOAD -> handlerDownload
        }
        handler.post { processRequest(request, requestSender) }
    }

    /**
     * Order matters: the block is stored and the queues emptied before notifyResult. This way
     * nothing the callback posts is removed, and any new public call it makes already sees the
     * block through checkRequestAuthorizationError.
     */
    private fun processRequest(request: Request, requestSender: RequestSender) {
        // Send the queued message.
        request.send(requestSender)

        // Check request allowed from if it's blocked.
        val requestAllowedFrom = request.requestAllowedFrom
        // A request reporting null here lifts an earlier block.
        this.requestAllowedFrom = requestAllowedFrom

        // Empty the queues if requests are blocked.
        if (requestAllowedFrom != null) clearRequestQueues()

        // Run the callback with service response.
        request.notifyResult()
    }

    companion object {
        const val KEY_DEVICE_ID: String = "deviceId"
        const val KEY_CONFIGURATION_DOMAIN: String = "configurationDomain"
        /**
         * Used both as a preference key and as a field name read from the configuration response,
         * as are KEY_APP_LAUNCH_TIME_OUT and KEY_IS_QA_DEVICE.
         */
        const val KEY_DOMAIN: String = "domain"
        const val KEY_URL_PROTOCOL: String = "urlProtocol"
        const val KEY_CONFIGURATION_LAST_UPDATED_AT: String = "configurationLastUpdatedAt"
        const val KEY_REQUEST_ALLOWED_FROM: String = "requestAllowedFrom"
        const val KEY_APP_LAUNCH_TIME_OUT: String = "appLaunchTimeOut"
        const val KEY_IS_QA_DEVICE: String = "isQaDevice"

        /**
         * Used alone or as a prefix followed by ", " and the underlying reason, e.g. "failed to
         * retrieve configuration, no url protocol defined".
         */
        const val ERROR_FAILED_TO_RETRIEVE_CONFIGURATION: String =
            "failed to retrieve configuration"
        const val ERROR_NO_INTERNET_CONNECTION: String = "no internet connection"
        const val ERROR_REQUEST_NOT_ALLOWED: String = "request not allowed"

        const val ERROR_NO_SERVER_RESPONSE: String = "no server response"
        const val ERROR_INTERNAL_SERVER_ERROR: String = "internal server error"

        /**
         * Four hours in milliseconds: 3600 * 1000 * 4 = 14,400,000, which fits in Int before
         * toLong.
         */
        const val DELAY_CONFIGURATION_LIFETIME: Long = (3600 * 1000 * 4).toLong()
        /**
         * Default for appLaunchTimeOut; the configuration log labels the value in seconds.
         */
        const val DEFAULT_APP_LAUNCH_TIME_OUT: Int = 120

        /**
         * The byte cap of one event or attribute batch.
         */
        const val MAX_BATCH_SIZE: Int = 51200

        /**
         * The shortest block (403, 4 h): a request still unanswered after it was dropped, callback
         * and all, by a block.
         */
        const val SEND_TIMEOUT: Long = 4 * 3600 * 1000L

        /**
         * Runs processRequest on the caller's thread, skipping both handler queues and the
         * authorization check, so sending, block handling and the callback all finish before it
         * returns.
         */
        @JvmStatic
        fun sendRequest(manager: RequestManager, request: Request) =
            manager.processRequest(request, manager.requestSender)

        /**
         * Empties both queues while requests are not allowed.
         */
        @JvmStatic
        fun processQueue(manager: RequestManager) {
            // Both conditions of checkRequestAuthorizationError count here, so losing connectivity
            // alone, with no block stored, is enough to drop all queued requests.
            if (manager.checkRequestAuthorizationError() != null) manager.clearRequestQueues()
        }
    }
}

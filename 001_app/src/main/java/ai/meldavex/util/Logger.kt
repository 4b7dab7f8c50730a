/*
 * Sends each message to Logcat and, when a callback is given, posts a runnable to the main looper.
 * Those runnables reach the private console method through the static companion functions, each of
 * which fixes a severity. Only debug and info depend on isVerboseEnabled, and that gate covers
 * Logcat only.
 */
package ai.meldavex.util

import ai.meldavex.Grow
import ai.meldavex.campaign.EventDispatchRunnable
import ai.meldavex.campaign.MixedTaskRunnable
import ai.meldavex.campaign.ReceiverLogRunnable
import ai.meldavex.campaign.StringTaskRunnable
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Writes the SDK's messages to Logcat (debug and info only while verbose logging is on) and hands
 * every message to the app's onConsoleLog callback on the main thread.
 */
class Logger(
    private val isVerboseEnabled: Boolean,
    private val onConsoleLog: ((String, Grow.Severity) -> Unit)? = null
) {
    /**
     * The main looper, so onConsoleLog always runs on the main thread, after the logging call has
     * returned.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * With verbose off, nothing reaches Logcat, but the callback still receives the message.
     */
    fun d(message: String) {
        if (isVerboseEnabled) Log.d(TAG, message)
        if (onConsoleLog != null) handler.post(StringTaskRunnable(message, this))
    }

    fun i(message: String) {
        if (isVerboseEnabled) Log.i(TAG, message)
        if (onConsoleLog != null) handler.post(MixedTaskRunnable(message, 3, this))
    }

    /**
     * Warnings and errors always reach Logcat, whatever isVerboseEnabled says.
     */
    fun w(message: String) {
        Log.w(TAG, message)
        if (onConsoleLog != null) handler.post(EventDispatchRunnable(message, 3, this))
    }

    /**
     * Generates the one-argument e(message) overload for Java callers.
     */
    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
        if (onConsoleLog != null) handler.post(ReceiverLogRunnable(message, throwable, this))
    }

    private fun console(message: String, severity: Grow.Severity) {
        onConsoleLog?.invoke(message, severity)
    }

    companion object {
        const val TAG = "Grow"

        @JvmStatic
        fun logDebug(message: String, logger: Logger) = logger.console(message, Grow.Severity.DEBUG)

        @JvmStatic
        fun logInfo(message: String, logger: Logger) = logger.console(message, Grow.Severity.INFO)

        @JvmStatic
        fun logWarning(message: String, logger: Logger) = logger.console(message, Grow.Severity.WARNING)

        /**
         * Only the throwable's toString is appended, not its stack trace, giving for example
         * "Request failed: java.io.IOException: reset".
         */
        @JvmStatic
        fun logError(message: String, throwable: Throwable?, logger: Logger) =
            logger.console(if (throwable == null) message else "$message: $throwable", Grow.Severity.ERROR)
    }
}

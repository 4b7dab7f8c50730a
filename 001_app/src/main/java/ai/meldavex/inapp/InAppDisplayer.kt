/*
 * Tracks one in-app message at a time, shown through InAppActivity. Each public call posts its
 * work to a main-thread handler, so those steps run one after another in posting order. display
 * stores the message id and its three callbacks, then starts the activity. setDisplayed attaches
 * the activity once it reports in, runs any queued actions, and fires the displayed callback.
 * Close, dismiss and error paths each fire one callback and then reset all state, while the
 * companion functions reach the same steps directly without posting.
 */
package ai.meldavex.inapp

import ai.meldavex.util.Logger
import android.content.Context
import android.os.Handler
import android.os.Looper

internal class InAppDisplayer(
    var logger: Logger? = null,
    val context: Context,
) {
    /**
     * Posted blocks run in order on the main thread, so display, close and setDisplayed never
     * interleave with each other.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Stays non-null from display until clearState, and every operation below checks it first.
     */
    @set:Synchronized
    @get:Synchronized
    var currentlyDisplayedMessage: String? = null
    private var messageDisplayed: (() -> Unit)? = null
    private var messageClosed: (() -> Unit)? = null
    private var messageError: ((String) -> Unit)? = null
    private var inAppActivity: InAppActivity? = null
    /**
     * Holds actions that runOrQueue received while no activity was attached, waiting for
     * setDisplayed.
     */
    private val queued = ArrayList<(InAppActivity) -> Unit>()

    fun display(
        messageId: String,
        onMessageDisplayed: () -> Unit,
        onMessageClosed: () -> Unit,
        onMessageError: (String) -> Unit
    ) {
        handler.post {
            // Only one message at a time: a second display is logged and dropped, and its
            // callbacks are never invoked.
            if (currentlyDisplayedMessage != null) {
                logger?.e("message $currentlyDisplayedMessage is already displayed")
                return@post
            }
            logger?.d("Displaying message $messageId")

            // State is set before the activity starts, so the later setDisplayed post finds a
            // message in progress.
            currentlyDisplayedMessage = messageId
            messageClosed = onMessageClosed
            messageDisplayed = onMessageDisplayed
            messageError = onMessageError

            // Start the InAppActivity
            try {
                InAppActivity.startActivity(context)
            } catch (e: Throwable) {
                // A start failure goes to the error callback just stored, and the state is then
                // cleared so a later display can proceed.
                runSetError(e.toString())
            }
        }
    }

    fun close() {
        handler.post {
            runClose()
        }
    }

    fun dismiss(done: ((String) -> Unit)) {
        handler.post {
            runDismiss(done)
        }
    }

    fun setDisplayed(activity: InAppActivity, wasDisplayed: Boolean) {
        handler.post {
            // If the message was already cleared, for example by an error, the reporting activity
            // is ignored and queued actions stay queued.
            if (currentlyDisplayedMessage != null) {
                logger?.d("Setting Activity on InAppDisplayer")
                inAppActivity = activity
                // Queued actions run before the displayed callback, and the list is emptied so
                // each action runs once.
                queued.forEach { it(activity) }
                queued.clear()
                if (wasDisplayed) {
                    messageDisplayed?.invoke()
                }
            } else {
                logger?.d("No message to set displayed")
            }
        }
    }

    fun setError(errorDescription: String) {
        handler.post {
            runSetError(errorDescription)
        }
    }

    private fun runClose() {
        val messageId = currentlyDisplayedMessage
        if (messageId != null) {
            logger?.d("Closing message $messageId")

            // Request the Activity to close
            if (inAppActivity != null) {
                // The completion is posted again so the callback and clearState run on the main
                // thread; until then the message stays current and display stays blocked.
                inAppActivity!!.requestToClose(messageId) {
                    // Once the Activity has closed, run the closed callback on the main thread
                    handler.post {
                        messageClosed?.invoke()
                        clearState()
                    }
                }
            } else {
                // Nothing is cleared here, so the message remains current.
                logger?.d("Cannot close message $messageId because InAppActivity is null")
            }
        } else {
            logger?.d("No message to close")
        }
    }

    private fun runDismiss(done: ((String) -> Unit)) {
        val messageId = currentlyDisplayedMessage
        if (messageId != null) {
            logger?.d("Dismissing message $messageId")

            // Request the Activity to close
            if (inAppActivity != null) {
                // Hands the id to done instead of calling messageClosed.
                inAppActivity!!.requestToClose(messageId) {
                    handler.post {
                        done(messageId)
                        clearState()
                    }
                }
            } else {
                logger?.d("Cannot dismiss message $messageId because InAppActivity is null")
            }
        } else {
            logger?.d("No message to dismiss")
        }
    }

    private fun runSetError(errorDescription: String) {
        if (currentlyDisplayedMessage != null) {
            // The callback runs before clearState, while the message id is still set.
            messageError?.invoke(errorDescription)
            clearState()
        } else {
            logger?.d("No message to set error on")
        }
    }

    private fun clearState() {
        logger?.d("Clearing InAppDisplayer state")
        currentlyDisplayedMessage = null
        messageDisplayed = null
        messageClosed = null
        messageError = null
        inAppActivity = null
    }

    companion object {
        @JvmStatic
        fun runClose(displayer: InAppDisplayer) = displayer.runClose()

        /** Loads url into the message shown now, if any. */
        @JvmStatic
        fun loadUrl(displayer: InAppDisplayer, url: String) {
            // Runs on the caller's thread without posting.
            displayer.inAppActivity?.loadUrl(url) ?: displayer.logger?.d("No message to load $url into")
        }

        /** Runs action on the shown message's activity, or on the next one once it is displayed. */
        @JvmStatic
        fun runOrQueue(displayer: InAppDisplayer, action: (InAppActivity) -> Unit) {
            displayer.inAppActivity?.let(action) ?: displayer.queued.add(action)
        }

        /** The activity of the closed message has gone. */
        @JvmStatic
        fun onClosed(displayer: InAppDisplayer) {
            // Does what runClose's posted completion does, but immediately on the caller's thread.
            displayer.messageClosed?.invoke()
            displayer.clearState()
        }

        /** The activity of the dismissed message has gone. */
        @JvmStatic
        fun onDismissed(done: (String) -> Unit, messageId: String, displayer: InAppDisplayer) {
            // Does what runDismiss's completion does, without posting.
            done(messageId)
            displayer.clearState()
        }
    }
}

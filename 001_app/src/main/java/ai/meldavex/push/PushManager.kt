/*
 * Runs all notification work on one private HandlerThread. Push messages arrive through
 * processMessageAsync, and notification campaigns are queued in pending and drained by
 * runCallback; both paths end in show. show builds the tap intent and posts the notification under
 * an id derived from the campaign id, then logs a displayed campaign event. The channel is created
 * in the constructor, before any show can run. shutdown stops the thread and drops the event
 * manager and the logger.
 */
package ai.meldavex.push

import ai.meldavex.attribute.CallbackRunnable
import ai.meldavex.campaign.Campaign
import ai.meldavex.campaign.LocalTriggerReceiver.Companion.EXTRA_CAMPAIGN_ID
import ai.meldavex.campaign.EventDispatchRunnable
import ai.meldavex.event.Event
import ai.meldavex.event.EventManager
import ai.meldavex.inapp.InAppController.Companion.CAMPAIGN_EVENT_DISPLAYED
import ai.meldavex.util.Logger
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Turns push messages and notification campaigns into notifications on the SDK's channel, on its
 * own thread, and logs each shown one as a campaign event.
 */
class PushManager(
    private val context: Context,
    private val channelName: String,
    var eventManager: EventManager? = null,
    var logger: Logger? = null
) {
    /**
     * The thread starts at construction and handles every posted task one at a time until shutdown
     * quits its looper.
     */
    private val handler = Handler(HandlerThread("GrowPushThread").apply { start() }.looper)
    /**
     * Concurrent because showLocalNotification adds from the caller's thread while runCallback
     * polls on the push thread.
     */
    private val pending = ConcurrentLinkedQueue<PushMessage>()

    init {
        createChannel()
    }

    fun processMessageAsync(message: PushMessage) {
        // Returns at once; the message is handled later on the push thread.
        handler.post(EventDispatchRunnable(this, 2, message))
    }

    fun showLocalNotification(campaign: Campaign) {
        // The campaign becomes a message with no URL, so tapping it opens the app's launch
        // activity. One drain shows every queued campaign, so a later post may find the queue
        // empty.
        pending.add(PushMessage(campaign.id, campaign.title, campaign.body, null))
        handler.post(CallbackRunnable(4, this))
    }

    fun shutdown() {
        // Posted at the front so it runs before the work still waiting. It then discards that work
        // and quits the looper; anything posted afterwards is never run.
        handler.postAtFrontOfQueue {
            handler.removeCallbacksAndMessages(null)
            eventManager = null
            logger = null
            handler.looper.quit()
        }
    }

    /**
     * Creates the channel the notification status is checked on; a channel that already exists
     * only gets its name updated.
     */
    private fun createChannel() {
        // Channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    private fun show(message: PushMessage) {
        // A message with neither title nor body shows nothing and logs no displayed event; a title
        // or a body alone is enough.
        if (message.title == null && message.body == null) {
            logger?.d("Push message without content ignored: $message")
            return
        }
        // A URL opens in whatever handles ACTION_VIEW. Otherwise the app's launch activity opens,
        // or an empty Intent is used when there is none.
        val intent = if (message.url != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(message.url))
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Whatever the tap opens receives the campaign id under EXTRA_CAMPAIGN_ID.
        message.campaignId?.let { intent.putExtra(EXTRA_CAMPAIGN_ID, it) }
        // The request code is the campaign id's hash, so each campaign keeps its own
        // PendingIntent. Messages without an id all share hash 0, and FLAG_UPDATE_CURRENT makes
        // the latest extras replace the earlier ones. FLAG_IMMUTABLE satisfies the mutability flag
        // that recent Android versions require.
        val contentIntent = PendingIntent.getActivity(
            context, (message.campaignId ?: "").hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Before API 26 the builder takes no channel, hence the deprecated constructor.
        @Suppress("DEPRECATION")
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, CHANNEL_ID)
        } else {
            Notification.Builder(context)
        }
        // A notification needs a small icon, so the system info icon stands in when the app's icon
        // resource is 0.
        val notification = builder
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Two messages with campaignId "c1" get the same id, so the second replaces the first.
        // Without an id the text of toString is hashed: identical content replaces, while
        // different content stacks.
        notificationManager.notify((message.campaignId ?: message.toString()).hashCode(), notification)
        logger?.d("Displayed notification $message")
        // Only campaign messages are logged, and nothing is logged once shutdown has cleared
        // eventManager.
        message.campaignId?.let {
            eventManager?.logEvent(Event(Event.TYPE_CAMPAIGN, CAMPAIGN_EVENT_DISPLAYED, campaignId = it))
        }
    }

    companion object {
        const val CHANNEL_ID = "ai.meldavex.grow.channelId"

        @JvmStatic
        fun processMessage(manager: PushManager, message: PushMessage) {
            manager.logger?.d("Received push message $message")
            manager.show(message)
        }

        /**
         * Shows the notification campaigns queued by showLocalNotification.
         */
        @JvmStatic
        fun runCallback(manager: PushManager) {
            // The elvis return leaves the function when poll finds nothing; campaigns added during
            // the loop are shown in the same drain.
            while (true) {
                manager.show(manager.pending.poll() ?: return)
            }
        }
    }
}

/*
 * Looks up the notification channel with the fixed grow channel id. The system returns null when
 * no channel with that id has been created.
 */
package ai.meldavex.device;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {
    public static NotificationChannel getGrowChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("ai.meldavex.grow.channelId");
    }
}

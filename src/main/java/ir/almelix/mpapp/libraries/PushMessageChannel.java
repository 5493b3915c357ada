package ir.almelix.mpapp.libraries;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Outlined start of the push message channel, the one the messaging service posts on ("fcm-almelix").
 */
public final class PushMessageChannel {
    /**
     * Only builds the channel: the id and the visible name are the same string, and nothing is
     * posted on it until it is passed to NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel create() {
        return new NotificationChannel("fcm-almelix", "fcm-almelix", NotificationManager.IMPORTANCE_HIGH);
    }
}

/*
 * Ties the player notification's lifecycle to the service's foreground state. An ongoing
 * notification puts the service in the foreground, a non-ongoing one takes it out, and a cancelled
 * one also removes the notification.
 */
package playback;

import android.app.Notification;
import android.content.Intent;

import com.google.android.exoplayer2.ui.k_2;

import ir.almelix.mpapp.broadcastreceivers.MusicNotificationDismissedReceiver;
import ir.almelix.mpapp.services.BackgroundMusicService;

/**
 * Keeps the music service in the foreground while it plays. A notification the user dismisses
 * stops the service through MusicNotificationDismissedReceiver.
 */
public final class NotificationClickListener implements k_2.NotificationListener {
    public final BackgroundMusicService service;

    public NotificationClickListener(BackgroundMusicService service) {
        this.service = service;
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        if (ongoing) {
            service.startForeground(notificationId, notification);
        } else {
            // Passing false keeps the notification shown and drops only the foreground state.
            service.stopForeground(false);
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        // Passing true also removes the notification. This runs on every cancel, but the stop
        // broadcast below is sent only when the user dismisses it.
        service.stopForeground(true);
        if (dismissedByUser) {
            Intent intent = new Intent(service, MusicNotificationDismissedReceiver.class);
            intent.setAction("STOP_MUSIC_SERVICE_ACTION");
            service.sendBroadcast(intent);
        }
    }
}

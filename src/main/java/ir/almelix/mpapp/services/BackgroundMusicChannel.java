package ir.almelix.mpapp.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Outlined start of the background music channel: low importance, named as given.
 */
public final class BackgroundMusicChannel {
    public static NotificationChannel create(String name) {
        // The channel id is fixed, so notifications posted to this channel must use the same id.
        // Only the shown name varies.
        return new NotificationChannel("BackgroundMusicChannel", name, NotificationManager.IMPORTANCE_LOW);
    }
}

package ir.almelix.mpapp.services;

import android.app.NotificationChannel;

/**
 * Outlined channel setting: the channel plays no sound.
 */
public final class ChannelSound {
    public static void silence(NotificationChannel channel) {
        // A null sound URI with null attributes makes the channel silent. Set it before the
        // channel is registered.
        channel.setSound(null, null);
    }
}

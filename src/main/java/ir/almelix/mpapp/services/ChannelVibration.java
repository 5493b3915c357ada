package ir.almelix.mpapp.services;

import android.app.NotificationChannel;

/**
 * Outlined channel setting: the channel does not vibrate.
 */
public final class ChannelVibration {
    public static void disable(NotificationChannel channel) {
        // Android keeps channel settings fixed once it is registered, so this must run before
        // creation.
        channel.enableVibration(false);
    }
}

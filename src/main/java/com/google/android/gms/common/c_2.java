package com.google.android.gms.common;

import android.app.NotificationChannel;

/**
 * Outlined channel setting: the channel does not vibrate.
 */
public final class c_2 {
    public static void b(NotificationChannel channel) {
        // Like the sound setting, this is fixed once the channel is created.
        channel.enableVibration(false);
    }
}

package com.google.android.gms.common;

import android.app.NotificationChannel;

/**
 * Outlined channel setting: the channel plays no sound.
 */
public final class b_2 {
    public static void b(NotificationChannel channel) {
        // Only counts before the channel is created; later changes are ignored.
        channel.setSound(null, null);
    }
}

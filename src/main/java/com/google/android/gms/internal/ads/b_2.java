package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Outlined start of the push message channel, the one the messaging service posts on ("fcm-almelix").
 */
public final class b_2 {
    public static NotificationChannel a() {
        // One string serves as both the id and the name users see in settings.
        return new NotificationChannel("fcm-almelix", "fcm-almelix", NotificationManager.IMPORTANCE_HIGH);
    }
}

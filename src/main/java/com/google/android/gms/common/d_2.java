package com.google.android.gms.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Outlined start of the background music channel: low importance, named as given.
 */
public final class d_2 {
    public static NotificationChannel a(String name) {
        // Keep the id fixed: a new id creates a second channel in settings.
        return new NotificationChannel("BackgroundMusicChannel", name, NotificationManager.IMPORTANCE_LOW);
    }
}

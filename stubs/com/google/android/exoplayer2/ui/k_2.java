// Stand-in for ExoPlayer 2's PlayerNotificationManager (obfuscated name): posts the player's notification
// on its channel with the title the description adapter gives; b() refreshes it, c(player) attaches or detaches.
// Fields: t..w show the previous/next/rewind/forward actions, y the stop action, B the colour, C the small icon.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.exoplayer2.w_2;

public final class k_2 {
    public final Context context;
    public final String channelId;
    public final int notificationId;
    public final MediaDescriptionAdapter adapter;
    public final NotificationListener listener;
    public final int[] icons;
    public boolean t = true;
    public boolean u = true;
    public boolean v = true;
    public boolean w = true;
    public boolean y;
    public int B;
    public int C;
    public w_2 player;

    public k_2(Context context, String channelId, int notificationId, MediaDescriptionAdapter adapter, NotificationListener listener,
            int smallIcon, int play, int pause, int stop, int rewind, int fastForward, int previous, int next) {
        this.context = context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = adapter;
        this.listener = listener;
        this.icons = new int[]{smallIcon, play, pause, stop, rewind, fastForward, previous, next};
        this.C = smallIcon;
    }

    /**
     * Builds and posts at once on the calling thread, where ExoPlayer's invalidate only schedules
     * an update.
     */
    public void b() {
        if (player == null) {
            return;
        }
        // Only title, text, content intent, colour and small icon go in; the action icons and
        // action flags are unused, unlike ExoPlayer, which adds those actions.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(C)
                .setColor(B)
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setContentIntent(adapter.createCurrentContentIntent(player))
                .setOngoing(player.isPlaying());
        Notification notification = builder.build();
        context.getSystemService(NotificationManager.class).notify(notificationId, notification);
        listener.onNotificationPosted(notificationId, notification, player.isPlaying());
    }

    public void c(w_2 newPlayer) {
        if (newPlayer == null && player != null) {
            context.getSystemService(NotificationManager.class).cancel(notificationId);
            listener.onNotificationCancelled(notificationId, false);
        }
        player = newPlayer;
        b();
    }

    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(w_2 player);

        CharSequence getCurrentContentText(w_2 player);

        PendingIntent createCurrentContentIntent(w_2 player);
    }

    public interface NotificationListener {
        void onNotificationPosted(int notificationId, Notification notification, boolean ongoing);

        void onNotificationCancelled(int notificationId, boolean dismissedByUser);
    }
}

/*
 * Handles the stop broadcast for background music. When the action matches, it resets a registered
 * post screen's voice players, hides its sticky player and drops its service binding, then stops
 * BackgroundMusicService. The static stopCallback is the shared state a screen sets to take part
 * in this reset; while it is null, only the service is stopped.
 */
package ir.almelix.mpapp.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;

import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.services.BackgroundMusicService;

public class MusicNotificationDismissedReceiver extends BroadcastReceiver {

    /**
     * Whatever is stored here must be a PostActivity, because onReceive casts it before the try
     * block, so a wrong type is not caught.
     */
    public static MusicStopCallback stopCallback;

    public interface MusicStopCallback {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action != null && action.equals("STOP_MUSIC_SERVICE_ACTION")) {

            if (stopCallback != null) {
                PostActivity activity = (PostActivity) stopCallback;
                // reset the page's players and hide the music controls
                try {
                    for (int i = 0; i < activity.voicePlayers.size(); i++) {
                        activity.voicePlayers.get(i).showPlayIcon();
                    }
                    activity.binding.stickyVoiceLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    // ignored
                }
                // Unbinding comes before stopService because Android keeps a started service alive
                // while any client is still bound to it.
                ServiceConnection connection = activity.serviceConnection;
                if (connection != null) {
                    activity.unbindService(connection);
                }
                activity.serviceBound = false;
                activity.musicService = null;
            }

            // اجرای Stop اصلی سرویس
            Intent serviceIntent = new Intent(context, BackgroundMusicService.class);
            serviceIntent.setAction("STOP_MUSIC_SERVICE_ACTION");
            context.stopService(serviceIntent);
        }
    }
}

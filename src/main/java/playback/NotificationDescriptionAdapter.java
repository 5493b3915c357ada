/*
 * Supplies the media notification's text and tap action from the service's shared state: audioList
 * and currentIndex give the title, and the static postId picks the post to open. None of these
 * methods uses the player argument.
 */
package playback;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.exoplayer2.ui.k_2;
import com.google.android.exoplayer2.w_2;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.services.BackgroundMusicService;

/**
 * What the music notification shows: the current track's title under the app name; a tap opens the
 * post the audio belongs to.
 */
public final class NotificationDescriptionAdapter implements k_2.MediaDescriptionAdapter {
    public final BackgroundMusicService service;

    public NotificationDescriptionAdapter(BackgroundMusicService service) {
        this.service = service;
    }

    @Override
    public CharSequence getCurrentContentTitle(w_2 player) {
        // Indexes the list with no bounds check, so the list and the index must be in step
        // whenever the notification refreshes.
        return service.audioList.get(service.currentIndex).getTitle();
    }

    @Override
    public CharSequence getCurrentContentText(w_2 player) {
        return service.getString(R.string.app_name);
    }

    @Override
    public PendingIntent createCurrentContentIntent(w_2 player) {
        Intent intent = new Intent(service, PostActivity.class);
        intent.putExtra("post_id", String.valueOf(BackgroundMusicService.postId));
        // Request code 0 makes every call reuse one PendingIntent, and FLAG_UPDATE_CURRENT
        // replaces its extras, so a tap opens the current post id.
        return PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

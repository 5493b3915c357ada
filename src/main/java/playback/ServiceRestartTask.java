package playback;

import android.content.Intent;

import ir.almelix.mpapp.models.postitems.AudioVal;
import ir.almelix.mpapp.services.BackgroundMusicService;

/**
 * Runs after a player error has released the player: starts the service again with the same post,
 * track list and track, so it gets a fresh player.
 */
public final class ServiceRestartTask implements Runnable {
    public final BackgroundMusicService service;

    public ServiceRestartTask(BackgroundMusicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The intent carries the post, the track list as JSON and the track index, so the restart
        // picks up at the same track.
        Intent intent = new Intent(service, BackgroundMusicService.class);
        intent.putExtra("post_id", BackgroundMusicService.postId);
        intent.putExtra("audio_list", AudioVal.toJsonArray(service.audioList));
        intent.putExtra("current_index", service.currentIndex);
        // If the service is still alive, Android passes this intent to the same instance's
        // onStartCommand instead of creating a new one.
        service.startService(intent);
    }
}

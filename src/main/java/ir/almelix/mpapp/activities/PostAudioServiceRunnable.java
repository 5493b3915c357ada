/*
 * Handles a tap on one of the current post's audio items by steering the bound background music
 * service. If the service's static post id belongs to another post, this post's list is serialized
 * to JSON, parsed back into AudioVal objects, set as the playlist and played from the tapped
 * position. Otherwise a tap on the current index toggles pause and resume, and any other index
 * jumps playback there. With no bound service it only shows a toast.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.postitems.AudioVal;
import ir.almelix.mpapp.services.BackgroundMusicService;

import java.util.ArrayList;
import java.util.List;

public final class PostAudioServiceRunnable implements Runnable {

    public final List audioList;
    public final PostActivity activity;
    public final int position;

    public PostAudioServiceRunnable(int position, PostActivity activity, ArrayList audioList) {
        this.activity = activity;
        this.audioList = audioList;
        this.position = position;
    }


    @Override
    public void run() {
        if (activity.musicService != null && activity.serviceBound) {
            int BGServPostId = BackgroundMusicService.postId;
            // postId is static, so it is shared with the service class rather than read from the
            // bound instance.
            if (BGServPostId != activity.postId) {
                // the service holds another post's playlist: load this post's audios first
                String jsonIn = AudioVal.toJsonArray(audioList);
                // Setting the post id here means the next tap on this post takes the toggle or
                // jump branch below.
                BackgroundMusicService.postId = activity.postId;
                activity.musicService.currentIndex = position;
                List<AudioVal> audioList2 = AudioVal.fromJsonArray(jsonIn);
                activity.musicService.audioList = audioList2;
                activity.musicService.setPlaylist(audioList2);
                activity.musicService.playAt(activity.musicService.currentIndex, false);
                activity.musicService.playIndex(position);
            } else {
                // Example: with currentIndex 2, tapping item 2 pauses or resumes, while tapping
                // item 4 plays index 4.
                if (position == activity.musicService.currentIndex) {
                    if (activity.musicService.isPlaying()) {
                        activity.musicService.pausePlayback();
                    } else {
                        activity.musicService.resumePlayback();
                    }
                } else {
                    activity.musicService.playIndex(position);
                }
            }
        } else {
            AppUtil.showToast(activity.selfActivity, "bind already running service is not get called yet!");
        }
    }

}

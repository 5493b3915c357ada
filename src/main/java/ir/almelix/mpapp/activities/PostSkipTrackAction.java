/*
 * Steps the post's audio playback back one track, wrapping from the first track to the last. It
 * then resets the per-track players and, if the config asks for it, scrolls to the playing one.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class PostSkipTrackAction extends ClickAction {
    public final PostActivity activity;

    public PostSkipTrackAction(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        int voicesTracks = activity.voicePlayers.size();
        // Nothing happens with one voice player or none. With a bound service and a player, index
        // 2 becomes 1, and index 0 wraps to audioList.size() - 1, which is 3 for four tracks.
        if (voicesTracks > 1) {
            if (activity.serviceBound && activity.musicService.player != null) {
                if (activity.musicService.currentIndex > 0)
                    activity.musicService.playAt(--activity.musicService.currentIndex, true);
                else {
                    activity.musicService.currentIndex = activity.musicService.audioList.size() - 1;
                    activity.musicService.playAt(activity.musicService.currentIndex, true);
                }
                PostActivity.resetAudioPlayers(activity, activity.musicService.currentIndex, true);
            }
            if (activity.appConfig.getAudioPlayerSkipsOptionJumpToPos().trim().equals("1")) {
                PostActivity.scrollToCurrentAudio(activity);
            }
        }
    }
}

/*
 * Runs one pass per second over the music service's player and, while it is playing, stores the
 * position and syncs the host activity's current row and sticky bar. run does one pass and then
 * always reposts itself on the service handler, so a single call starts a loop that continues
 * whether or not audio plays; nothing in this class stops it. It reads the service's player,
 * appConfig, prefs, host and currentIndex, and clears finishedPlaying.
 */
package ir.almelix.mpapp.services;

import android.view.View;
import android.widget.SeekBar;

import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.postitems.AudioVal;

import strings.StringUtil;

// Saves the playback position and refreshes the post's player views every second
public final class PlaybackProgressUpdater implements Runnable {
    /**
     * The service whose public fields run reads on each pass.
     */
    public final BackgroundMusicService service;

    public PlaybackProgressUpdater(BackgroundMusicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // All work is skipped while there is no player or it is not playing, but the repost at the
        // end still happens.
        if (service.player != null && service.player.isPlaying()) {
            // Cleared on each playing pass, which undoes the flag set when an item ended once
            // playback runs again.
            service.finishedPlaying = false;
            int currentPosition = 0;
            try {
                // Whole seconds, with the int cast applied before the division; for example, 65400
                // ms gives 65. Any exception from the player leaves 0.
                currentPosition = (int) service.player.getCurrentPosition() / 1000;
            } catch (Exception ignore) {
            }

            // Uses the same key as BackgroundMusicService, so playAt can resume this item from
            // these seconds.
            if (service.appConfig.getSaveAudioPlayerSeekbar().equals("1")) {
                service.prefs.putString("VoiceSeekPos" + BackgroundMusicService.postId + "-" + service.currentIndex,
                        String.valueOf(currentPosition));
            }

            if (service.host != null) {
                PostActivity activity = (PostActivity) service.host;

                int currentIndex = service.currentIndex;
                // Checks playback again through the activity's own service reference, which is
                // read separately from service.
                if (activity.musicService.isPlaying()) {

                    // The UI is skipped when the activity has no row at currentIndex.
                    if (currentIndex < activity.voicePlayers.size()) {

                        if (!((SeekBar) activity.voicePlayers.get(currentIndex).viewHolder.voiceseek).isEnabled()) {
                            ((SeekBar) activity.voicePlayers.get(currentIndex).viewHolder.voiceseek).setEnabled(true);
                        }

                        // Views are changed only when they are not already in the target state.
                        if (activity.voicePlayers.get(currentIndex).viewHolder.loading.getVisibility() == View.VISIBLE) {
                            activity.voicePlayers.get(currentIndex).viewHolder.loading.setVisibility(View.GONE);
                            activity.voicePlayers.get(currentIndex).viewHolder.playpause.setVisibility(View.VISIBLE);
                        }

                        if (activity.binding.stickyVoiceLayout.getVisibility() != View.VISIBLE) {
                            if (activity.appConfig.getStickyAudio().equals("1")) {
                                activity.binding.stickyVoiceLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        if (activity.musicService.isPlaying()) {
                            activity.voicePlayers.get(currentIndex).showPauseIcon();
                            activity.binding.stickyVoicePlaypause.setIcon(AppUtil.getIcon("pause"));
                        }

                        ((SeekBar) activity.voicePlayers.get(currentIndex).viewHolder.voiceseek).setProgress(currentPosition);

                        // The max is set again on every pass from the duration; for example, a 65
                        // s position in a 185 s item gives 1 min 5 s and 3 min 5 s, joined by four
                        // spaces in both the row and the sticky bar.
                        int totalSeconds = (int) activity.musicService.player.getDuration() / 1000;
                        ((SeekBar) activity.voicePlayers.get(currentIndex).viewHolder.voiceseek).setMax(totalSeconds);

                        int totalMinutes = totalSeconds / 60;
                        int totalSecondsRemaining = totalSeconds % 60;
                        int currentMinutes = currentPosition / 60;
                        int currentSecondsRemaining = currentPosition % 60;

                        String totalMinutesText = AppUtil.twoDigits(totalMinutes);
                        String totalSecondsText = AppUtil.twoDigits(totalSecondsRemaining);
                        String currentMinutesText = AppUtil.twoDigits(currentMinutes);
                        String currentSecondsText = AppUtil.twoDigits(currentSecondsRemaining);
                        String totalTimeFormatted = StringUtil.concat(totalMinutesText, ":", totalSecondsText);
                        String currentTimeFormatted = StringUtil.concat(currentMinutesText, ":", currentSecondsText);

                        activity.voicePlayers.get(currentIndex).viewHolder.totaltime.setText(
                                currentTimeFormatted + "    " + totalTimeFormatted
                        );

                        activity.binding.stickyVoiceTotaltime.setText(
                                currentTimeFormatted + "    " + totalTimeFormatted
                        );

                        // The caption comes from activity.audioVals at the same index, but only
                        // voicePlayers was bounds-checked, so audioVals must also have an entry
                        // there.
                        activity.binding.stickyVoiceCaption.setText(
                                ((AudioVal) activity.audioVals.get(currentIndex)).getTitle()
                        );
                    }
                }
            }
        }
        // Reposted every time, so the next pass runs 1000 ms later whatever this pass did.
        service.handler.postDelayed(this, 1000);
    }
}

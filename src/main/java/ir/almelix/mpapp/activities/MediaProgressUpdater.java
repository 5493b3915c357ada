/*
 * Ticks once per second to mirror the playing audio clip on its voice player row in MainActivity.
 * When playingAudioIndex points at a player that is playing, it enables the row's seek bar and
 * shows the pause icon. It then sets the progress and maximum in whole seconds and writes the
 * elapsed and total times. Afterwards it reposts itself, whether or not anything was playing.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import android.widget.SeekBar;

import ir.almelix.mpapp.libraries.AppUtil;
import strings.StringUtil;

public final class MediaProgressUpdater implements Runnable {

    public final MainActivity activity;

    public MediaProgressUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;

        int playingAudioIndex = activity.playingAudioIndex;

        // An index of -1 or a missing player skips the update, but the repost below still happens.
        if (playingAudioIndex != -1 &&
                activity.audioPlayers.get(playingAudioIndex) != null &&
                activity.audioPlayers.get(activity.playingAudioIndex).isPlaying()) {

            activity.initialized = false;

            int positionInSeconds = 0;
            try {
                // A failing position lookup leaves the position at 0 seconds instead of stopping
                // the ticks.
                positionInSeconds = (int) activity.audioPlayers.get(activity.playingAudioIndex).getCurrentPosition() / 1000;
            } catch (Exception ignored) {
            }

            SeekBar seekBar = (SeekBar) activity.voicePlayers.get(activity.playingAudioIndex).viewHolder.voiceseek;
            if (!seekBar.isEnabled()) {
                seekBar.setEnabled(true);
            }

            activity.voicePlayers.get(activity.playingAudioIndex).showPauseIcon();

            seekBar.setProgress(positionInSeconds);

            int totalDurationInSeconds = (int) activity.audioPlayers.get(activity.playingAudioIndex).getDuration() / 1000;
            seekBar.setMax(totalDurationInSeconds);

            // Example: a duration of 125000 ms gives 125 s, which splits into 2 minutes and 5
            // seconds.
            int totalMinutes = totalDurationInSeconds / 60;
            int totalSeconds = totalDurationInSeconds % 60;
            int currentMinutes = positionInSeconds / 60;
            int currentSeconds = positionInSeconds % 60;

            String totalTime = StringUtil.concat(AppUtil.twoDigits(totalMinutes), ":", AppUtil.twoDigits(totalSeconds));
            String currentTime = StringUtil.concat(AppUtil.twoDigits(currentMinutes), ":", AppUtil.twoDigits(currentSeconds));

            activity.voicePlayers.get(activity.playingAudioIndex).viewHolder.totaltime.setText(currentTime + "    " + totalTime);
        }

        // The loop keeps running until this runnable is removed from the handler.
        activity.handler.postDelayed(this, 1000);
    }
}

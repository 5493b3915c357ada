/*
 * Keeps the time label in step with the voice seek bar. A user drag formats the position as
 * minutes and seconds beside the duration text and seeks the player, while changes made by code
 * only refresh the label.
 */
package app.quiz.ui;

import android.widget.SeekBar;

import ir.almelix.mpapp.libraries.AppUtil;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final QuizDescriptiveAnswersFragment parent;

    public SeekBarChangeListener(QuizDescriptiveAnswersFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        var f = parent;
        // progress is in seconds; the player seeks in milliseconds
        if (f.activity.mediaPlayer != null && fromUser) {
            // For progress 125, minutes is 2 and seconds is 5, and the player seeks to 125000 ms.
            var minutes = progress / 60;
            var seconds = progress % 60;

            var formattedMinutes = AppUtil.twoDigits(minutes);
            var formattedSeconds = AppUtil.twoDigits(seconds);

            f.binding.totaltime.setText(formattedMinutes.concat(":") + formattedSeconds + "    " + f.audioDurationText);
            f.activity.mediaPlayer.seekTo(progress * 1000);
        }

        // A progress of 0 set by code is skipped, so a jump back to the start leaves the label
        // unchanged.
        if (!fromUser && f.activity.mediaPlayer != null && progress != 0) {
            var minutes = progress / 60;
            var seconds = progress % 60;

            var formattedMinutes = AppUtil.twoDigits(minutes);
            var formattedSeconds = AppUtil.twoDigits(seconds);

            f.binding.totaltime.setText(formattedMinutes.concat(":") + formattedSeconds + "    " + f.audioDurationText);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

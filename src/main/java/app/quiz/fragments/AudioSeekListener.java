/*
 * Keeps the quiz audio time label in step with a seek bar whose progress counts seconds, and moves
 * the fragment's media player when the user drags the bar.
 */
package app.quiz.fragments;

import android.widget.SeekBar;

import ir.almelix.mpapp.libraries.AppUtil;

public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final QuizSingleQuestionFragment fragment;

    public AudioSeekListener(QuizSingleQuestionFragment quizSingleQuestionFragment) {
        this.fragment = quizSingleQuestionFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String str = ":";
        // User drags update both the label and the playback position: progress 125 splits into 2
        // minutes and 5 seconds and seeks to 125000, because seekTo takes milliseconds.
        if (this.fragment.quizActivity.mediaPlayer != null && fromUser) {
            int minuteCount = progress / 60;
            int secondCount = progress % 60;
            String minutes = AppUtil.twoDigits(minuteCount);
            String seconds = AppUtil.twoDigits(secondCount);
            this.fragment.binding.totaltime.setText(minutes + str + seconds + "    " + this.fragment.audioTime);
            this.fragment.quizActivity.mediaPlayer.seekTo(progress * 1000);
        }
        // Progress set by code only refreshes the label, and a progress of 0 leaves the label as
        // it is.
        if (!fromUser && this.fragment.quizActivity.mediaPlayer != null && progress != 0) {
            int minuteCount = progress / 60;
            int secondCount = progress % 60;
            String minutes2 = AppUtil.twoDigits(minuteCount);
            String seconds2 = AppUtil.twoDigits(secondCount);
            this.fragment.binding.totaltime.setText(minutes2 + str + seconds2 + "    " + this.fragment.audioTime);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

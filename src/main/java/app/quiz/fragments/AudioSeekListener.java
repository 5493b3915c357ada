package app.quiz.fragments;

import android.widget.SeekBar;

import ir.almelix.mpapp.libraries.AppUtil;

public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final QuizSingleQuestionFragment fragment;

    public AudioSeekListener(QuizSingleQuestionFragment quizSingleQuestionFragment) {
        this.fragment = quizSingleQuestionFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = i;
        boolean z2 = z;
        String str = ":";
        if (this.fragment.quizActivity.mediaPlayer != null && z2) {
            int i3 = i2 / 60;
            int i4 = i2 % 60;
            String minutes = AppUtil.twoDigits(i3);
            String seconds = AppUtil.twoDigits(i4);
            this.fragment.binding.totaltime.setText(minutes + str + seconds + "    " + this.fragment.audioTime);
            this.fragment.quizActivity.mediaPlayer.seekTo(i2 * 1000);
        }
        // Programmatic updates only refresh the label and never seek, and a value of 0 leaves the
        // text unchanged.
        if (!z2 && this.fragment.quizActivity.mediaPlayer != null && i2 != 0) {
            int i5 = i2 / 60;
            int i6 = i2 % 60;
            String minutes2 = AppUtil.twoDigits(i5);
            String seconds2 = AppUtil.twoDigits(i6);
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

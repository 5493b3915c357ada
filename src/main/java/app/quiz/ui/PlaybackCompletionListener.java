/*
 * When the player reaches the end of the audio, sets the play/pause button back to its play icon,
 * matching the not-playing state the toggle checks.
 */
package app.quiz.ui;

import android.media.MediaPlayer;

import ir.almelix.mpapp.libraries.AppUtil;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final QuizDescriptiveAnswersFragment parent;

    public PlaybackCompletionListener(QuizDescriptiveAnswersFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        parent.binding.playpause.setIcon(AppUtil.getIcon("play"));
    }
}

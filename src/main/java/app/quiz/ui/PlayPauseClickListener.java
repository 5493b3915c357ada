/*
 * Toggles audio playback: if the player is playing, it pauses and shows the play icon; otherwise
 * it plays when the audio is prepared, or starts preparing it.
 */
package app.quiz.ui;

import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final QuizDescriptiveAnswersFragment parent;

    public PlayPauseClickListener(QuizDescriptiveAnswersFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        var f = parent;
        var player = f.activity.mediaPlayer;
        if (player.isPlaying())
        {
            player.pause();
            f.binding.playpause.setIcon(AppUtil.getIcon("play"));
        }
        else
        {
            if (f.audioPrepared)
                f.playAudio();
            else
            {
                // While preparing, the loading view takes the button's place; INVISIBLE keeps the
                // button's layout space.
                f.preparePlayer(f.audioPath, true);
                f.binding.loading.setVisibility(View.VISIBLE);
                f.binding.playpause.setVisibility(View.INVISIBLE);
            }
        }
    }
}

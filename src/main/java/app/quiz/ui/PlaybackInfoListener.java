/*
 * Ignores every player info event and returns false to report it unhandled.
 */
package app.quiz.ui;

import android.media.MediaPlayer;

public final class PlaybackInfoListener implements MediaPlayer.OnInfoListener {
    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int message, int errorType) {
        return false;
    }
}

/*
 * Shows a player error in the fragment's warning text. The first code picks a server-died or
 * unknown message, then the second, extra code can overwrite it with a timeout, malformed, I/O or
 * unsupported message.
 */
package app.quiz.ui;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final QuizDescriptiveAnswersFragment parent;

    public PlaybackErrorListener(QuizDescriptiveAnswersFragment parent) {
        this.parent = parent;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int message, int errorType) {
        var f = parent;
        switch (message)
        {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                f.binding.warn.setText(f.appText.getErrorServerOrInternetDown());
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                f.binding.warn.setText(f.appText.getErrorUnknown());
                break;
        }

        // This switch runs second, so its text wins; a code that matches neither case leaves the
        // earlier text in place.
        switch (errorType)
        {
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                f.binding.warn.setText(f.appText.getErrorTimeoutError());
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                f.binding.warn.setText(f.appText.getErrorFileIsMalformed());
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                f.binding.warn.setText(f.appText.getIoError());
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                f.binding.warn.setText(f.appText.getErrorFormatIsNotSupported());
                break;
        }
        // Returning true tells MediaPlayer the error was handled, so the completion listener is
        // not called.
        return true;
    }
}

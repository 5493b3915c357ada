/*
 * Polls the activity's media player once a second and copies its position, in whole seconds, into
 * the voice seek bar of the owning answers fragment.
 */
package app.quiz.ui;

public final class AudioProgressUpdater implements Runnable {
    public final QuizDescriptiveAnswersFragment parent;

    public AudioProgressUpdater(QuizDescriptiveAnswersFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        var f = parent;
        if (!f.activity.isDestroyed())
        {
            var player = f.activity.mediaPlayer;
            if(player != null)
            {
                // seek bar progress is kept in seconds
                var currentPosition = 0;
                try
                {
                    // Integer division truncates, so 2500 ms shows as 2; if the call throws, the
                    // bar is set to 0.
                    currentPosition = player.getCurrentPosition() / 1000;
                }
                catch (Exception e)
                {
                    e.getMessage();
                }
                f.binding.voiceseek.setProgress(currentPosition);
            }

            // Reposting keeps the loop alive until the activity is destroyed; a null player skips
            // the update but still reposts.
            f.handler.postDelayed(this, 1000);
        }
    }
}

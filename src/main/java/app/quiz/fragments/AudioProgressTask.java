package app.quiz.fragments;

/**
 * Moves the seek bar to the player's position once a second and reschedules itself until the
 * quiz screen is destroyed.
 */
public final class AudioProgressTask implements Runnable {
    public final QuizSingleQuestionFragment fragment;

    public AudioProgressTask(QuizSingleQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.quizActivity.isDestroyed())
            return;
        if (fragment.quizActivity.mediaPlayer != null) {
            int currentPosition = 0;
            // If the player can't report a position, the bar falls back to 0 and the task keeps
            // running.
            try {
                // Converts milliseconds to whole seconds, so the bar's max must be in seconds too:
                // 65400 ms gives 65.
                currentPosition = fragment.quizActivity.mediaPlayer.getCurrentPosition() / 1000;
            } catch (Exception e) {
                e.getMessage();
            }
            fragment.binding.voiceseek.setProgress(currentPosition);
        }
        // Posted again even with no player, so the bar picks up once a player is set.
        fragment.handler.postDelayed(this, 1000);
    }
}

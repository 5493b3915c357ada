package app.quiz.fragments;

/**
 * Starts asynchronous preparation of the quiz player off the main thread. An exception thrown by
 * the call is swallowed.
 */
public final class AudioThreadTask implements Runnable {
    public final QuizSingleQuestionFragment fragment;

    public AudioThreadTask(QuizSingleQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            // prepareAsync returns at once. The player's prepared listener, not this task, learns
            // when playback can start.
            fragment.quizActivity.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}

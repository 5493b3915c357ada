package tasks;

import app.quiz.ui.QuizDescriptiveAnswersFragment;
import app.quiz.ui.ShowNoOptionsError;

/**
 * An R8-merged lambda class: the int picks which lambda runs. The only one used here, 1, is the
 * descriptive-answers page's notice that the current question has no answer options.
 */
public final class DelayedPostRunnable implements Runnable {
    public final QuizDescriptiveAnswersFragment target;
    public final int which;

    /**
     * Holds a reference to the fragment for as long as the runnable is kept.
     */
    public DelayedPostRunnable(QuizDescriptiveAnswersFragment target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public final void run() {
        // Any other value of which does nothing.
        if (which == 1) {
            new ShowNoOptionsError(target).run();
        }
    }
}

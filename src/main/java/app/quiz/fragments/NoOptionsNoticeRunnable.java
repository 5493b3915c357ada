package app.quiz.fragments;

/**
 * An R8-merged lambda class: the int picks which lambda runs. The only one used here, 1, is the
 * single-question screen's notice that the current question has no answer options.
 */
public final class NoOptionsNoticeRunnable implements Runnable {
    /**
     * Run only acts when which is 1.
     */
    public final Object target;
    public final int which;

    public NoOptionsNoticeRunnable(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public final void run() {
        // Any other value does nothing; target is cast only in this branch, so with 1 it must be a
        // QuizSingleQuestionFragment.
        if (which == 1) {
            new NoOptionsNotifier((QuizSingleQuestionFragment) target).run();
        }
    }
}

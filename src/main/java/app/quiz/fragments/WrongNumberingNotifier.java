/*
 * Shows a snackbar on the question fragment's root layout saying an answer option number is
 * missing, and includes that number. As a Runnable it can be posted and run after construction.
 */
package app.quiz.fragments;

import ir.almelix.mpapp.libraries.AppUtil;

public final class WrongNumberingNotifier implements Runnable {
    public final QuizSingleQuestionFragment fragment;
    /**
     * The option number appended to the message.
     */
    public final int missingOption;

    public WrongNumberingNotifier(QuizSingleQuestionFragment quizSingleQuestionFragment, int missingOption) {
        this.fragment = quizSingleQuestionFragment;
        this.missingOption = missingOption;
    }

    @Override
    public final void run() {
        QuizSingleQuestionFragment quizSingleQuestionFragment = this.fragment;
        AppUtil.showSnackbar(quizSingleQuestionFragment.appConfig, quizSingleQuestionFragment.quizActivity, quizSingleQuestionFragment.binding.rootLayout, "Wrong Options Numbering! There is a missing option there: " + this.missingOption);
    }
}

/*
 * Shows a snackbar on the question fragment's root layout saying the current question has no
 * answer options. As a Runnable it can be posted and run later, and it reads the fragment's
 * config, activity and binding when it runs.
 */
package app.quiz.fragments;

import ir.almelix.mpapp.libraries.AppUtil;

public final class NoOptionsNotifier implements Runnable {
    public final QuizSingleQuestionFragment fragment;

    public NoOptionsNotifier(QuizSingleQuestionFragment quizSingleQuestionFragment) {
        this.fragment = quizSingleQuestionFragment;
    }

    @Override
    public final void run() {
        QuizSingleQuestionFragment quizSingleQuestionFragment = this.fragment;
        AppUtil.showSnackbar(quizSingleQuestionFragment.appConfig, quizSingleQuestionFragment.quizActivity, quizSingleQuestionFragment.binding.rootLayout, "No Answer Option Defined For This Question [NULL Options]");
    }
}

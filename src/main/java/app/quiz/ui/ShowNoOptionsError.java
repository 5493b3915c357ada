/*
 * Shows a snackbar on the fragment's hosting layout saying the question has no answer options; as
 * a Runnable it can be queued instead of run inline.
 */
package app.quiz.ui;

import ir.almelix.mpapp.libraries.AppUtil;

public final class ShowNoOptionsError implements Runnable {
    public final QuizDescriptiveAnswersFragment parent;

    public ShowNoOptionsError(QuizDescriptiveAnswersFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        var f = parent;
        AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.hostingLayout, "No Answer Option Defined For This Question [NULL Options]");
    }
}

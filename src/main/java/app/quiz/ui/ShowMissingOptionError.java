/*
 * Shows a snackbar on the fragment's hosting layout reporting a gap in the option numbering,
 * naming the missing option index given at construction.
 */
package app.quiz.ui;

import ir.almelix.mpapp.libraries.AppUtil;

public final class ShowMissingOptionError implements Runnable {
    public final QuizDescriptiveAnswersFragment parent;
    /**
     * This value is appended as is to the end of the message.
     */
    public final int optionIndex;

    public ShowMissingOptionError(QuizDescriptiveAnswersFragment parent, int optionIndex) {
        this.parent = parent;
        this.optionIndex = optionIndex;
    }

    @Override
    public final void run() {
        var f = parent;
        AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.hostingLayout, "Wrong Options Numbering! There is a missing option there: " + optionIndex);
    }
}

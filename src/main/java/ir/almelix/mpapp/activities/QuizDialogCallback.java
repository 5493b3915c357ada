/*
 * Dialog callback for QuizActivity: the positive button closes the quiz, dismissing the dialog
 * resets the quiz and recreates the activity, and the negative button does nothing.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

public final class QuizDialogCallback implements DialogHelper.DialogCallback {
    public final QuizActivity activity;

    public QuizDialogCallback(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        this.activity.finish();
    }

    @Override
    public final void onDismiss() {
        // The reset is called before recreate, which then rebuilds the activity.
        QuizActivity.resetQuiz(this.activity.activity);
        this.activity.recreate();
    }
}

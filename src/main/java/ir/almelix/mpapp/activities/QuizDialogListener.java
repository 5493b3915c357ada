package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

/**
 * Quiz dialog listener; only the positive button does something.
 */
public final class QuizDialogListener implements DialogHelper.DialogCallback {
    public final QuizActivity activity;

    public QuizDialogListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // Confirming goes on to the next question.
        activity.showResultMessage();
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onDismiss() {

    }
}

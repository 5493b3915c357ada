/*
 * Dialog callback for QuizActivity in which only the positive button acts, by calling
 * showResultMessage. The negative button and dismissal do nothing.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

public final class QuizDialogListener2 implements DialogHelper.DialogCallback {

    public final QuizActivity activity;

    public QuizDialogListener2(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        QuizActivity activity = this.activity;
        int couponApplied = QuizActivity.couponApplied;
        activity.showResultMessage();
    }

    @Override
    public final void onDismiss() {
    }
}

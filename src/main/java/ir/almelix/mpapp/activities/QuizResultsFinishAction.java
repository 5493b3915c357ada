/*
 * Closes the quiz results activity whenever onAction runs, setting no result for the caller.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class QuizResultsFinishAction extends ClickAction {
    public final QuizResultsActivity activity;

    public QuizResultsFinishAction(QuizResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}

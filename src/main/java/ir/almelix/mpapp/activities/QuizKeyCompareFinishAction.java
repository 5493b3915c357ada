package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Click action that simply closes the quiz key compare screen.
 */
public final class QuizKeyCompareFinishAction extends ClickAction {
    public final QuizKeyCompareActivity activity;

    public QuizKeyCompareFinishAction(QuizKeyCompareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Only closes this screen; nothing is saved or sent back to the caller.
        activity.finish();
    }
}

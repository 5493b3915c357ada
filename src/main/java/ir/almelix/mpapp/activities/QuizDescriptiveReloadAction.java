package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Back icon handler: steps back the way the back key does.
 */
public final class QuizDescriptiveReloadAction extends ClickAction {
    public final QuizDescriptiveAnswersActivity activity;

    public QuizDescriptiveReloadAction(QuizDescriptiveAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.handleBack();
    }
}

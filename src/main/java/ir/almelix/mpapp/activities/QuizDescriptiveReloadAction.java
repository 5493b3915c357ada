package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Click handler that reloads the descriptive answers screen.
 */
public final class QuizDescriptiveReloadAction extends ClickAction {
    public final QuizDescriptiveAnswersActivity activity;

    public QuizDescriptiveReloadAction(QuizDescriptiveAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.reload();
    }
}

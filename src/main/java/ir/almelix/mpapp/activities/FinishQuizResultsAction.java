/*
 * Closes the quiz results screen when the action fires, returning to the screen beneath it in the
 * back stack.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class FinishQuizResultsAction extends ClickAction
{
    public final QuizResultsActivity activity;

    public FinishQuizResultsAction(QuizResultsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        activity.finish();
    }
}

/*
 * Closes the subscriptions screen when the action fires, returning to the screen beneath it in the
 * back stack.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class FinishSubscribesAction extends ClickAction
{
    public final SubscribesActivity activity;

    public FinishSubscribesAction(SubscribesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        activity.finish();
    }
}

package ir.almelix.mpapp.activities;

import actions.ClickAction;

/**
 * Closes the subscriptions screen when clicked.
 */
public final class FinishSubscribesAction extends ClickAction
{
    public final SubscribesActivity activity;

    public FinishSubscribesAction(SubscribesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void execute()
    {
        activity.finish();
    }
}

package ir.almelix.mpapp.activities;

import actions.ClickAction;

/**
 * Closes the purchase history screen when clicked.
 */
public final class FinishPurchaseHistoryAction extends ClickAction
{
    public final PurchaseHistoryActivity activity;

    public FinishPurchaseHistoryAction(PurchaseHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void execute()
    {
        activity.finish();
    }
}

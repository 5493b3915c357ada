/*
 * Closes the purchase history screen when the action fires, returning to the screen beneath it in
 * the back stack.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class FinishPurchaseHistoryAction extends ClickAction
{
    public final PurchaseHistoryActivity activity;

    public FinishPurchaseHistoryAction(PurchaseHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        activity.finish();
    }
}

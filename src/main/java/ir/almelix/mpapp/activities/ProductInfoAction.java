/*
 * Opens the product of a cart item by passing launch code "131" and the item's product id to an
 * IntentLauncher built from the order screen's root layout, activity, session and config.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.CartItem;

public final class ProductInfoAction extends ClickAction
{
    public final OrderActivity activity;
    public final CartItem item;

    public ProductInfoAction(OrderActivity activity , CartItem item)
    {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onAction()
    {
        new IntentLauncher(activity.binding.rootLayout, activity.activity, activity.userSession, activity.rootConfig).launch("131", item.getProductId());
    }
}

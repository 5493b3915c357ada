/*
 * Updates the cart for one order on the order screen when the action fires, passing the order
 * given at construction to OrderActivity.updateOrderCart.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;
import ir.almelix.mpapp.models.Order;

public final class OrderAction extends ClickAction
{
    public final OrderActivity activity;
    public final Order order;

    public OrderAction(OrderActivity activity, Order order)
    {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void onAction()
    {
        OrderActivity.updateOrderCart(activity, order);
    }
}

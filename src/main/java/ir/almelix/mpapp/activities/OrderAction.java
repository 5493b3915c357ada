package ir.almelix.mpapp.activities;

import actions.ClickAction;
import ir.almelix.mpapp.models.Order;

/**
 * Applies a selected order to the order cart.
 */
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
    public final void execute()
    {
        OrderActivity.updateOrderCart(activity, order);
    }
}

package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Close button for the orders list; finishes the screen with no check.
 */
public final class CloseOrdersAction extends ClickAction {
    public final OrdersListActivity activity;

    public CloseOrdersAction(OrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}

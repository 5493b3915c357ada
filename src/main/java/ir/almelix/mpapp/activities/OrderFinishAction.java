/*
 * Click action that finishes the OrderActivity it was created with, closing that screen.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class OrderFinishAction extends ClickAction {
    public final OrderActivity activity;

    public OrderFinishAction(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.finish();
    }
}

/*
 * Click action that only calls navigateBack on its cart activity; nothing on the screen is
 * refreshed here.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class CartRefreshAction extends ClickAction {
    public final CartActivity activity;

    public CartRefreshAction(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.navigateBack();
    }
}

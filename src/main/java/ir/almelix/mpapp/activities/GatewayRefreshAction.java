/*
 * Click action of the gateway screen that resets its coupon views by calling
 * GatewayActivity.resetCouponUi with false.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class GatewayRefreshAction extends ClickAction {

    public final GatewayActivity activity;

    public GatewayRefreshAction(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        GatewayActivity.resetCouponUi(activity, false);
    }
}

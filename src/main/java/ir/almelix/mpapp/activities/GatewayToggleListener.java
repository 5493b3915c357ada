/*
 * Reacts to the coupon switch in GatewayActivity. It retints the switch for its new state, then
 * animates the layout change that follows.
 */
package ir.almelix.mpapp.activities;

import android.transition.TransitionManager;
import android.view.View;
import android.widget.CompoundButton;

import ir.almelix.mpapp.libraries.AppUtil;

public final class GatewayToggleListener
implements CompoundButton.OnCheckedChangeListener {
    public final GatewayActivity activity;

    public GatewayToggleListener(GatewayActivity gatewayActivity) {
        this.activity = gatewayActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        AppUtil.tintSwitch(this.activity.context, this.activity.views.couponToggle, checked, this.activity.appConfig.getMainAppElementsColor());
        // The transition starts before any visibility change so that the coupon area animates in
        // or out.
        TransitionManager.beginDelayedTransition(this.activity.views.rootLayout);
        if (!checked) {
            // Unchecking while a coupon is applied asks to delete the coupon first. With no coupon
            // applied, the coupon UI is simply reset.
            if (this.activity.couponActive) {
                GatewayActivity.showDeleteCouponDialog(this.activity, true);
            } else {
                GatewayActivity.resetCouponUi(this.activity, true);
            }
        } else {
            this.activity.views.couponEnterLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Makes a row of gateway checkboxes act as a single choice. Tapping an unchecked box clears all
 * boxes, checks the tapped one, and stores its gateway code on GatewayActivity and in themePrefs
 * under "gateway". The checkbox list and the gateway list are matched by index, so both must be in
 * the same order.
 */
package ir.almelix.mpapp.activities;

import android.transition.TransitionManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.GatewaysItem;

import listeners.ClickAction;

import java.util.ArrayList;
import java.util.List;

public final class GatewaySelectAction extends ClickAction {
    public final ArrayList gatewayChecks;
    public final int index;
    public final GatewayActivity activity;
    public final List gatewayItems;

    public GatewaySelectAction(GatewayActivity activity, ArrayList gatewayChecks, int index, ArrayList gatewayItems) {
        this.activity = activity;
        this.gatewayChecks = gatewayChecks;
        this.index = index;
        this.gatewayItems = gatewayItems;
    }

    @Override
    public void onAction() {
        // Tapping the box that is already checked does nothing, so no transition, coupon change or
        // save runs.
        if (!((AppCompatCheckBox)gatewayChecks.get(index)).isChecked()) {
            AppUtil.uncheckAll(gatewayChecks);
            ((AppCompatCheckBox)gatewayChecks.get(index)).setChecked(true);
            activity.gatewayCode = ((GatewaysItem)gatewayItems.get(index)).getCode();
            // The transition starts before the visibility and toggle changes below, so those
            // changes are animated.
            TransitionManager.beginDelayedTransition(activity.views.rootLayout);
            // For "cafebazaar" and "myket" any coupon is dropped and the coupon box closed; other
            // gateways refresh the gateway view.
            if (!activity.gatewayCode.equals("cafebazaar") && !activity.gatewayCode.equals("myket")) {
                activity.setCouponVisibility(false);
            } else {
                activity.couponActive = false;
                activity.views.couponToggle.setChecked(false);
                activity.views.infoGateway.setVisibility(View.GONE);
            }
            activity.themePrefs.putString("gateway", activity.gatewayCode);
        }
    }
}

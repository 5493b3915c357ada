package app.checkout;

import ir.almelix.mpapp.activities.CartActivity;
import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

/**
 * Continue button of the shipping step: goes on to the order review once an address is given and
 * a shipping method is chosen, and otherwise says what is missing.
 */
public final class ShippingConfirmListener extends ClickAction {
    public final ShippingFragment fragment;

    public ShippingConfirmListener(ShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // The checks run in this order, so a missing address is reported even when no shipping
        // method is chosen either.
        if (!fragment.addressFilled) {
            AppUtil.showSnackbar(fragment.appConfig, fragment.activity, fragment.binding.rootLayout, fragment.appText.getEnterAddressFirst());
        } else if (!fragment.shippingMethodSelected || fragment.cartActivity.shippingCost == null) {
            AppUtil.showSnackbar(fragment.appConfig, fragment.activity, fragment.binding.rootLayout, fragment.appText.getThereIsNoShippingMethodForThisAddress());
        } else {
            CartActivity.showFragment(fragment.appConfig, fragment.cartActivity, new CartVerifyFragment(), "CartVerifyFragment");
        }
    }
}

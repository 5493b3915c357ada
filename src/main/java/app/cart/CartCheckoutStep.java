/*
 * Click action for CartFragment that opens the next checkout screen. AppUtil.shouldSkipShipping,
 * given the app config and the host activity's combineMode, chooses between going straight to
 * CartVerifyFragment or to ShippingFragment first. Each screen is shown through
 * CartActivity.showFragment under its own tag.
 */
package app.cart;

import ir.almelix.mpapp.activities.CartActivity;
import ir.almelix.mpapp.libraries.AppUtil;
import app.checkout.CartVerifyFragment;
import app.checkout.ShippingFragment;
import listeners.ClickAction;

public final class CartCheckoutStep extends ClickAction {
    public final CartFragment owner;

    public CartCheckoutStep(CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        CartFragment fragment = this.owner;
        if (AppUtil.shouldSkipShipping(fragment.appConfig, fragment.hostActivity.combineMode)) {
            CartActivity.showFragment(fragment.appConfig, fragment.hostActivity, new CartVerifyFragment(), "CartVerifyFragment");
        } else {
            CartActivity.showFragment(fragment.appConfig, fragment.hostActivity, new ShippingFragment(), "CartShippingFragment");
        }
    }
}

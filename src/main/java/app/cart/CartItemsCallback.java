/*
 * Receives the cart item request result for CartFragment and updates its views. Both paths first
 * return if the host activity is destroyed, then stop the swipe refresh spinner. Success stores
 * the list on the host activity and either shows the empty state or renders rows and totals.
 * Failure shows an error dialog.
 */
package app.cart;

import android.view.View;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.CartItem;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

public final class CartItemsCallback implements OnlineDAO.CartItemsListener {
    public final CartFragment owner;

    public CartItemsCallback(CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        CartFragment fragment = this.owner;
        // The result can arrive after the activity is gone, and all view updates are then skipped.
        if (fragment.hostActivity.isDestroyed()) {
            return;
        }
        fragment.binding.swipeLayout.setRefreshing(false);
        fragment.binding.loading.setVisibility(View.GONE);
        new DialogHelper(fragment.binding.rootLayout, fragment.hostActivity, fragment.session, fragment.rootConfig).showDialog(false, fragment.appText.getError(), simpleError.getErrorMessage(), fragment.appText.getOk(), "", "", new DialogHelper.DialogCallback() {
            @Override
            public final void onPositive() {
            }

            @Override
            public final void onDismiss() {
                // Dismissing the error closes the whole cart activity rather than leaving an empty
                // screen.
                CartItemsCallback.this.owner.hostActivity.finish();
            }

            @Override
            public final void onNegative() {
            }
        });
    }

    @Override
    public final void onSuccess(List<CartItem> list) {
        CartFragment fragment = this.owner;
        if (fragment.hostActivity.isDestroyed()) {
            return;
        }
        fragment.binding.swipeLayout.setRefreshing(false);
        // Stored before the size check so the activity's cartItems reflects an empty cart too;
        // renderItems and updateTotals read this field back.
        fragment.hostActivity.cartItems = list;
        if (list.size() <= 0) {
            fragment.showEmptyState();
            return;
        }
        fragment.binding.loading.setVisibility(View.GONE);
        fragment.binding.emptyCartView.setVisibility(View.GONE);
        fragment.binding.emptyCartView.setVisibility(View.GONE);
        fragment.binding.cartItemsRoot.setVisibility(View.VISIBLE);
        fragment.renderItems(fragment.hostActivity.cartItems);
        fragment.updateTotals(fragment.hostActivity.cartItems);
    }
}

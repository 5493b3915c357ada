/*
 * Confirmation dialog callback that holds everything one pending quantity change needs: the cart
 * item, its list position, the variant flag, the new quantity, and the row's loading and message
 * views. Only the positive button acts; dismissing or declining drops the change.
 */
package app.cart;

import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.CartItem;

public final class CartLoadCallback implements DialogHelper.DialogCallback {
    public final CartFragment owner;
    public final CartItem item;
    public final int position;
    public final boolean hasVariant;
    public final int quantity;
    public final AVLoadingIndicatorView loadingView;
    public final TextView messageView;

    public CartLoadCallback(CartFragment owner, CartItem item, int position, boolean hasVariant, int quantity, AVLoadingIndicatorView loadingView, TextView messageView) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.hasVariant = hasVariant;
        this.quantity = quantity;
        this.loadingView = loadingView;
        this.messageView = messageView;
    }

    @Override
    public final void onPositive() {
        // Forwards the captured values unchanged to CartFragment.sendQuantityUpdate, which
        // performs the change for that row.
        this.owner.sendQuantityUpdate(this.item, this.position, this.hasVariant, this.quantity, this.loadingView, this.messageView);
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onNegative() {
    }
}

package app.cart;

import listeners.ClickAction;

/**
 * Minus button of a cart row: asks for one less of the item at position, which at one item
 * becomes the remove confirmation.
 */
public final class DecreaseClickListener extends ClickAction {
    /**
     * position is fixed when the listener is made, so it points at the wrong row once rows shift.
     */
    public final CartFragment fragment;
    public final int position;

    public DecreaseClickListener(CartFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onAction() {
        // false selects a decrease in changeQuantity.
        CartFragment.changeQuantity(fragment, false, position);
    }
}

package app.cart;

import listeners.ClickAction;

/**
 * Plus button of a cart row: asks for one more of the item at position.
 */
public final class IncreaseClickListener extends ClickAction {
    public final CartFragment fragment;
    public final int position;

    public IncreaseClickListener(CartFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onAction() {
        // true selects an increase. The minus button calls the same static method with false.
        CartFragment.changeQuantity(fragment, true, position);
    }
}

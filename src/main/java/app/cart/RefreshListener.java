package app.cart;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on the cart: loads the cart again from the server.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CartFragment fragment;

    public RefreshListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Each pull starts a fresh load through the fragment's static loadCart.
        CartFragment.loadCart(fragment);
    }
}

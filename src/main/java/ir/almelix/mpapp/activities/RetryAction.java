/*
 * Retry click handler that asks the GatewayActivity host to load the wallet balance again into the
 * same row binding.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class RetryAction extends ClickAction {
    public final WalletBalanceCallback callback;

    public RetryAction(WalletBalanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAction() {
        GatewayActivity gatewayActivity = callback.host;
        int noAction = GatewayActivity.NO_ACTION;
        gatewayActivity.loadWalletBalance(callback.binding);
    }
}

/*
 * Click action that closes the wallet screen by finishing WalletActivity.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class WalletBackAction extends ClickAction {
    public final WalletActivity activity;

    public WalletBackAction(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        this.activity.finish();
    }
}

/*
 * Starts a wallet purchase for one item of a list by opening GatewayActivity.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import listeners.ClickAction;
import ir.almelix.mpapp.models.WalletItem;

import java.util.List;

public final class WalletItemClickTask extends ClickAction {
    public final WalletActivity activity;
    public final List items;
    public final int itemIndex;

    public WalletItemClickTask(WalletActivity walletActivity, List items, int itemIndex) {
        this.activity = walletActivity;
        this.items = items;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onAction() {
        // The item's numeric id is passed as a string under type_id, with purchase_type "wallet".
        // Request code 2611 lets the wallet activity match the result in onActivityResult.
        int id = ((WalletItem) this.items.get(this.itemIndex)).getId();
        WalletActivity walletActivity = this.activity;
        Intent intent = new Intent(walletActivity.hostActivity, GatewayActivity.class);
        intent.putExtra("purchase_type", "wallet");
        intent.putExtra("type_id", String.valueOf(id));
        walletActivity.startActivityForResult(intent, 2611);
    }
}

/*
 * Handles the server's answer to creating an offline-transfer purchase, reaching GatewayActivity
 * through the TransferPayCallback it was built with.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * The pending offline-transfer purchase was created: its id is kept and the purchase is checked,
 * as after a return from a payment page.
 */
public final class TransferResultCallback implements OnlineDAO.PendingPurchaseCallback {
    public final TransferPayCallback payCallback;

    public TransferResultCallback(TransferPayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public final void onSuccess(Bs5Response result) {
        GatewayActivity activity = payCallback.activity;
        // Both paths do nothing once the gateway screen is destroyed, and otherwise clear
        // inProgress first so the screen is no longer marked busy.
        if (!activity.context.isDestroyed()) {
            activity.inProgress = false;
            // The purchase id, type and gateway are written to the theme preferences before
            // verifyPurchase(true) is called; unlike the failure path, the loading view is left
            // showing here.
            activity.themePrefs.putString("purchase_id", result.getData().trim());
            activity.themePrefs.putString("purchase_type", activity.purchaseType);
            activity.themePrefs.putString("gateway", "offline_transfer");
            activity.verifyPurchase(true);
        }
    }

    @Override
    public final void onFailure(SimpleError error) {
        GatewayActivity activity = payCallback.activity;
        if (!activity.context.isDestroyed()) {
            activity.inProgress = false;
            activity.views.loading.setVisibility(View.GONE);
            activity.showPaymentError(error.getErrorMessage());
        }
    }
}

package ir.almelix.mpapp.activities;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Handles the pending-purchase reply for Bazaar. The data is expected as "purchaseId_##_sku".
 */
public final class BazaarPurchaseCallback implements OnlineDAO.PendingPurchaseCallback {

    public final GatewayActivity activity;

    public BazaarPurchaseCallback(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bs5Response result) {
        if (activity.context.isDestroyed()) return;
        activity.inProgress = false;
        activity.views.loading.setVisibility(View.GONE);
        activity.views.gatewayPrePayLayout.setVisibility(View.GONE);
        activity.views.gatewayPrePayLayout.setVisibility(View.GONE);
        activity.views.gatewayPrePayLayout.setVisibility(View.GONE);

        String data = result.getData();
        // split drops trailing empty strings, so "77_##_" gives only one part. This is why that
        // case is told apart from other bad data below.
        String[] parts = data.split("_##_");
        if (parts.length >= 2) {
            String purchaseId = parts[0];
            String sku = parts[1];
            activity.themePrefs.putString("purchase_id", purchaseId);
            activity.themePrefs.putString("purchase_type", activity.purchaseType);
            // The purchase id is saved before the store flow starts, so it is already stored when
            // the result comes back.
            GatewayActivity.launchPurchase(activity, sku);
        } else {
            // A trailing separator means the server sent a purchase id but no SKU, so the item has
            // no Bazaar SKU set up.
            if (data.endsWith("_##_")) {
                activity.showPaymentError("Bazaar SKU is not defined for this " + activity.purchaseType);
            } else {
                activity.showPaymentError("bazaar response data is not correct: " + data);
            }
        }
    }

    @Override
    public void onFailure(SimpleError error) {
        if (activity.context.isDestroyed()) return;
        activity.inProgress = false;
        activity.views.loading.setVisibility(View.GONE);
        activity.showPaymentError(error.getErrorMessage());
    }
}

package ir.almelix.mpapp.activities;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Handles the backend's response after it creates a pending purchase
 * for the Myket store flow.
 */
public final class MyketPurchaseCallback implements OnlineDAO.PendingPurchaseCallback {

    public final GatewayActivity activity;

    public MyketPurchaseCallback(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bs5Response result) {
        // The reply can arrive after teardown, so nothing is done once the activity is destroyed.
        if (activity.context.isDestroyed()) return;
        activity.inProgress = false;
        activity.views.loading.setVisibility(View.GONE);
        activity.views.gatewayPrePayLayout.setVisibility(View.GONE);
        activity.views.gatewayPrePayLayout.setVisibility(View.GONE);
        activity.views.gatewayPrePayLayout.setVisibility(View.GONE);

        String data = result.getData();
        // The data is expected as "purchaseId_##_sku". Because split drops a trailing empty part,
        // "77_##_" gives only one part.
        String[] parts = data.split("_##_");
        if (parts.length >= 2) {
            String purchaseId = parts[0];
            String sku = parts[1];
            activity.themePrefs.putString("purchase_id", purchaseId);
            activity.themePrefs.putString("purchase_type", activity.purchaseType);
            // The purchase id is saved before the Myket flow starts.
            GatewayActivity.launchPurchase(activity, sku);
        } else {
            // A trailing separator means the item has no Myket SKU set up, which is reported apart
            // from other bad data.
            if (data.endsWith("_##_")) {
                activity.showPaymentError("Myket SKU is not defined for this " + activity.purchaseType);
            } else {
                activity.showPaymentError("myket response data is not correct");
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

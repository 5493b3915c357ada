package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.almelix.mpapp.dataproviders.PurchaseRequestResponseHandler;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;

import util.MapBuilder;
import strings.StringDecoder;

/**
 * Confirm handler for offline_atdes: it creates a pending purchase and then opens the URL the
 * server returns.
 */
public final class OfflineAtdesPurchaseListener implements DialogHelper.DialogCallback {

    public final GatewayActivity activity;

    public OfflineAtdesPurchaseListener(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // State is reset before the request so flags left by an earlier attempt do not carry over.
        activity.showSavingState();
        OnlineDAO dao = activity.dao;
        String userId = activity.sessionManager.getUserId();
        String purchaseType = activity.purchaseType;
        String typeId = activity.typeId;
        String couponCode = activity.couponCode;

        OnlineDAO.PendingPurchaseCallback callback = new OnlineDAO.PendingPurchaseCallback() {
            @Override
            public void onSuccess(Bs5Response result) {
                // The reply may arrive after the activity is gone, so nothing is touched then.
                if (activity.context.isDestroyed()) return;

                activity.inProgress = false;
                activity.inProgress = false;
                GatewayActivity.setProcessing(activity, true);
                activity.views.loading.setVisibility(View.GONE);
                activity.views.gatewayPrePayLayout.setVisibility(View.GONE);
                activity.views.gatewayPrePayLayout.setVisibility(View.GONE);
                activity.views.gatewayPrePayLayout.setVisibility(View.GONE);

                // Response format: purchaseId_##_downloadUrl
                String data = result.getData();
                String[] parts = data.split("_##_");
                // With fewer than two parts, for example when split drops an empty URL, nothing is
                // stored and an error is shown.
                if (parts.length >= 2) {
                    String purchaseId = parts[0];
                    String downloadUrl = parts[1];

                    // Save purchase id and type
                    activity.themePrefs.putString("purchase_id", purchaseId);
                    activity.themePrefs.putString("purchase_type", activity.purchaseType);
                    // The id and type are stored before the browser opens, so they are already
                    // saved when the user returns.
                    activity.pendingCheck = true;

                    // Return values are discarded here
                    StringDecoder.decode(-272396797357L);
                    // These calls are made one after another and their return values are never
                    // used.
                    StringDecoder.decode(-319641437613L);
                    StringDecoder.decode(-345411241389L);
                    StringDecoder.decode(-392655881645L);
                    StringDecoder.decode(-427015620013L);
                    StringDecoder.decode(-508619998637L);
                    StringDecoder.decode(-684713657773L);
                    StringDecoder.decode(-723368363437L);
                    StringDecoder.decode(-830742545837L);
                    StringDecoder.decode(-839332480429L);
                    StringDecoder.decode(-847922415021L);
                    StringDecoder.decode(-856512349613L);
                    StringDecoder.decode(-925231826349L);
                    StringDecoder.decode(-1066965747117L);
                    StringDecoder.decode(-1260239275437L);
                    StringDecoder.decode(-1453512803757L);
                    StringDecoder.decode(-1474987640237L);
                    StringDecoder.decode(-1496462476717L);
                    StringDecoder.decode(-1517937313197L);
                    StringDecoder.decode(-1539412149677L);
                    StringDecoder.decode(-1560886986157L);
                    StringDecoder.decode(-1582361822637L);
                    StringDecoder.decode(-1758455481773L);
                    StringDecoder.decode(-1767045416365L);
                    activity.sessionManager.getRootConfig().getAppConfig();

                    String downloadUrlLocal = downloadUrl.trim();
                    if (!downloadUrlLocal.startsWith("http://") && !downloadUrlLocal.startsWith("https://")) {
                        downloadUrlLocal = "http://" + downloadUrlLocal;
                    }

                    // Open the URL
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(downloadUrlLocal));
                    activity.context.startActivity(intent);

                } else {
                    activity.showPaymentError("offline_atdes response data is not correct");
                }
            }

            @Override
            public void onFailure(SimpleError error) {
                // On failure the progress view is hidden and the message is shown; the payment
                // options stay as they were.
                if (activity.context.isDestroyed()) return;
                activity.inProgress = false;
                activity.views.loading.setVisibility(View.GONE);
                activity.showPaymentError(error.getErrorMessage());
            }
        };

        HashMap map = MapBuilder.of("packagename", "example.app", "user_id", userId);
        map.put("type_id", typeId);
        map.put("purchase_type", purchaseType);
        map.put("coupon_code", couponCode);
        map.put("device_name", AppUtil.getDeviceName());
        map.put("device_id", AppUtil.getDeviceId(dao.context));
        MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Purchase", "create_pending_purchase_offline_atdes", map);
        // The action name sent is "create_pending_purchase_offline_atdes", and the reply goes
        // through PurchaseRequestResponseHandler.
        dao.api.post(json).enqueue(new PurchaseRequestResponseHandler(dao, callback));
    }

    @Override
    public void onNegative() {
        // Do nothing
    }

    @Override
    public void onDismiss() {

    }
}

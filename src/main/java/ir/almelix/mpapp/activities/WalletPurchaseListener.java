package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.almelix.mpapp.dataproviders.PurchaseRefreshResponseHandler;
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
 * Confirm handler for the wallet option: it creates a pending purchase on the backend and then
 * opens the payment URL it returns.
 */
public final class WalletPurchaseListener implements DialogHelper.DialogCallback {

    public final GatewayActivity activity;

    public WalletPurchaseListener(GatewayActivity activity) {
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

                String data = result.getData();
                // The expected data is "purchaseId_##_url". For "77_##_pay.site/x", purchaseId is
                // "77" and the URL is "pay.site/x".
                String[] parts = data.split("_##_");
                // With fewer than two parts nothing is stored and an error is shown instead of
                // opening a page.
                if (parts.length >= 2) {
                    String purchaseId = parts[0];
                    String httpUrl = parts[1];
                    // The id and type are saved so the purchase can be matched up once the user
                    // comes back from the payment page.
                    activity.themePrefs.putString("purchase_id", purchaseId);
                    activity.themePrefs.putString("purchase_type", activity.purchaseType);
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
                    httpUrl = httpUrl.trim();
                    if (!httpUrl.startsWith("http://") && !httpUrl.startsWith("https://")) {
                        httpUrl = "http://" + httpUrl;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(httpUrl));
                    activity.context.startActivity(intent); // launch wallet payment
                } else {
                    activity.showPaymentError("wallet response data is not correct");
                }
            }

            @Override
            public void onFailure(SimpleError error) {
                // Only the loading state is cleared on failure; the payment options stay visible
                // so the user can choose again.
                if (activity.context.isDestroyed()) return;
                activity.inProgress = false;
                activity.views.loading.setVisibility(View.GONE);
                activity.showPaymentError(error.getErrorMessage());
            }
        };

        // The request carries the user, the item, the coupon and the device details; the package
        // name is fixed.
        HashMap map = MapBuilder.of("packagename", "example.app", "user_id", userId);
        map.put("type_id", typeId);
        map.put("purchase_type", purchaseType);
        map.put("coupon_code", couponCode);
        map.put("device_name", AppUtil.getDeviceName());
        map.put("device_id", AppUtil.getDeviceId(dao.context));
        MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Purchase", "create_pending_purchase_wallet", map);
        // The PurchaseRefreshResponseHandler wrapper passes the reply to the callback above.
        dao.api.post(json).enqueue(new PurchaseRefreshResponseHandler(dao, callback));
    }

    @Override
    public void onNegative() {
        // Do nothing
    }

    @Override
    public void onDismiss() {

    }
}

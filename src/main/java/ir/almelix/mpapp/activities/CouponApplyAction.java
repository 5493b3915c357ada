/*
 * Checks a coupon typed on the gateway screen. It rejects an empty code, locks the coupon input
 * behind a loading indicator, and sends a "Purchase"/"check_coupon" request with the purchase
 * type, type id, total and user. CouponCallback then applies or rejects the answer.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import listeners.ClickAction;
import ir.almelix.mpapp.dataproviders.CouponResponseHandler;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import util.MapBuilder;

import java.util.HashMap;

public final class CouponApplyAction extends ClickAction
{
    public final GatewayActivity activity;

    public CouponApplyAction(GatewayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        String couponCode = TrackSelectionCreator.getTrimmedText(activity.views.couponEt);
        // A blank or all-space entry trims to length 0 and stops here with a snackbar, without
        // sending a request.
        if(couponCode.length()<1)
        {
            AppUtil.showSnackbar(activity.appConfig, activity.context,activity.views.rootLayout, activity.appText.getCouponCantBeEmpty());
            return;
        }
        // The field and button stay disabled until the callback runs, so a second tap cannot
        // resend the code while a check is pending.
        activity.views.couponSubmit.setVisibility(View.GONE);
        activity.views.couponLoading.setVisibility(View.VISIBLE);
        activity.views.couponEt.setEnabled(false);
        activity.views.couponSubmit.setEnabled(false);
        AppUtil.hideKeyboard(activity.context);
        OnlineDAO onlineDao = activity.dao;
        String userId = activity.sessionManager.getUserId();
        CouponCallback callback = new CouponCallback(CouponApplyAction.this, couponCode);
        HashMap map = MapBuilder.of("packagename", "YOUR_PACKAGE_NAME", "coupon_code", couponCode);
        map.put("purchase_type", activity.purchaseType);
        map.put("type_id", activity.typeId);
        // The full totalPrice is sent as a string, so 50000 becomes "50000". The reply's data is
        // read as the price after the coupon.
        map.put("amount", String.valueOf(activity.totalPrice));
        map.put("user_id", userId);
        MajorRequestJson json = new MajorRequestJson(onlineDao.apiToken, "Purchase", "check_coupon", map);
        onlineDao.api.request(json).enqueue(new CouponResponseHandler(onlineDao, callback));
    }
}

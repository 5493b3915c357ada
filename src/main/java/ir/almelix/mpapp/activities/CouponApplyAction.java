package ir.almelix.mpapp.activities;

import android.view.View;

import actions.ClickAction;
import ir.almelix.mpapp.dataproviders.CouponCheckCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import util.MapHelper;

import java.util.HashMap;

/**
 * Sends the entered coupon code for checking against the current purchase.
 */
public final class CouponApplyAction extends ClickAction
{
    public final GatewayActivity activity;

    public CouponApplyAction(GatewayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void execute()
    {
        String couponCode = TrackSelectionCreator.getTrimmedText(activity.views.couponInput);
        // An empty or blank code is rejected locally, before any request.
        if(couponCode.length()<1)
        {
            AppUtil.showMessage(activity.appConfig, activity.thisActivity,activity.views.rootLayout, activity.appText.getCouponCantBeEmpty());
            return;
        }
        // Input and button are disabled during the request to stop double submits; the result
        // callback enables them again.
        activity.views.couponSubmitLabel.setVisibility(View.GONE);
        activity.views.couponProgress.setVisibility(View.VISIBLE);
        activity.views.couponInput.setEnabled(false);
        activity.views.couponSubmit.setEnabled(false);
        AppUtil.hideKeyboard(activity.thisActivity);
        OnlineDAO onlineDao = activity.onlineDao;
        String userId = activity.sessionManager.getUserId();
        CouponCallback callback = new CouponCallback(CouponApplyAction.this, couponCode);
        HashMap map = MapHelper.mapOf("packagename", "YOUR_PACKAGE_NAME", "coupon_code", couponCode);
        map.put("purchase_type", activity.purchaseType);
        map.put("type_id", activity.typeId);
        // The original total is sent, so the server works from the full price.
        map.put("amount", String.valueOf(activity.totalPrice));
        map.put("user_id", userId);
        MajorRequestJson json = new MajorRequestJson(onlineDao.apiToken, "Purchase", "check_coupon", map);
        onlineDao.apiService.request(json).enqueue(new CouponCheckCallback(onlineDao, callback));
    }
}

/*
 * Applies the server's coupon answer on the gateway screen. On success it records the code, swaps
 * the entry form for the applied-coupon view, shows the saving and sets the new current price. On
 * failure it resets the loading state and shows the error.
 */
package ir.almelix.mpapp.activities;

import android.transition.TransitionManager;
import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class CouponCallback implements OnlineDAO.PostActionCallback
{
    public final CouponApplyAction action;
    public final String couponCode;

    public CouponCallback(CouponApplyAction action, String couponCode)
    {
        this.action = action;
        this.couponCode = couponCode;
    }

    @Override
    public final void onSuccess(Bs5Response response)
    {
        // The activity may be gone by the time the reply arrives, and then no view is touched.
        if(action.activity.context.isDestroyed())return;
        AppUtil.showSnackbar(1,action.activity.appConfig,action.activity.context,action.activity.views.rootLayout,action.activity.appText.getCouponSuccessfullySubmitted());
        // The response data is the price after the coupon, parsed to an int.
        final int newAmount = AppUtil.parseInt(response.getData());
        action.activity.couponActive = true;
        action.activity.couponCode = couponCode;
        action.activity.views.couponEnterLayout.setVisibility(View.GONE);
        action.activity.views.doneCouponLayout.setVisibility(View.VISIBLE);
        action.activity.views.couponLoading.setVisibility(View.GONE);
        action.activity.views.couponSubmit.setVisibility(View.VISIBLE);

        // The saving is totalPrice minus the new price. For example, a total of 100000 and a reply
        // of 80000 shows 20000 as decreased.
        final int decreasedAmount = action.activity.totalPrice - newAmount;
        String finalTitle = String.format(action.activity.appText.getAmountXIsDecreasedFromYourBilling(), AppUtil.formatPrice(action.activity.appConfig, decreasedAmount));
        action.activity.views.couponStatusText.setText(finalTitle);
        // The applied code appears in brackets after the success text, such as "... [OFF20]".
        action.activity.views.couponDiscountValue.setText(action.activity.appText.getCouponSuccessfullySubmitted() + " [" + action.activity.couponCode + "]");

        // Clears and re-enables the input that CouponApplyAction disabled before sending, so
        // another code can be entered later.
        action.activity.views.couponEt.setText("");
        action.activity.views.couponSubmit.setEnabled(true);
        action.activity.views.couponEt.setEnabled(true);

        // Starting a delayed transition before the visibility change animates the new row into the
        // root layout.
        TransitionManager.beginDelayedTransition(action.activity.views.rootLayout);
        action.activity.views.amountWithCouponRow.setVisibility(View.VISIBLE);
        // The label depends on couponApplied, which this class does not set. When it is true, the
        // row says the price includes both a discount and the coupon.
        if (action.activity.couponApplied)
            action.activity.views.amountWithCouponText.setText(action.activity.appText.getAmountWithDiscountAndCoupon());
        else
            action.activity.views.amountWithCouponText.setText(action.activity.appText.getAmountWithCoupon());

        // currentPrice takes the coupon price while totalPrice keeps the original, so the saving
        // above is always measured from the pre-coupon total.
        action.activity.currentPrice = newAmount;
        action.activity.views.amountWithCouponPrice.setText(AppUtil.formatPrice(action.activity.appConfig, newAmount));
        action.activity.views.finalAmountPrice.setText(AppUtil.formatPrice(action.activity.appConfig, newAmount));

    }

    @Override
    public final void onFailure(SimpleError simpleError)
    {
        if(action.activity.context.isDestroyed())return;
        // Only the loading state is reset here. couponActive, couponCode and the prices keep their
        // earlier values.
        GatewayActivity.setCouponLoading(action.activity, false);
        AppUtil.showSnackbar(action.activity.appConfig,action.activity.context,action.activity.views.rootLayout, simpleError.getErrorMessage());
    }
}

package ir.almelix.mpapp.activities;

import android.transition.TransitionManager;
import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Applies the server's answer to a coupon check on the payment screen.
 */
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
        if(action.activity.thisActivity.isDestroyed())return;
        AppUtil.showTypedMessage(1,action.activity.appConfig,action.activity.thisActivity,action.activity.views.rootLayout,action.activity.appText.getCouponSuccessfullySubmitted());
        // The response data is the new payable amount after the coupon.
        final int newAmount = AppUtil.toInt(response.getData());
        // The activity records the active coupon and its code so later steps can use them.
        action.activity.couponActive = true;
        action.activity.couponCode = couponCode;
        action.activity.views.couponForm.setVisibility(View.GONE);
        action.activity.views.couponSuccessLayout.setVisibility(View.VISIBLE);
        action.activity.views.couponProgress.setVisibility(View.GONE);
        action.activity.views.couponSubmitLabel.setVisibility(View.VISIBLE);

        // The discount shown is old total minus new amount; a total of 1000 and a returned 800
        // shows 200.
        final int decreasedAmount = action.activity.totalPrice - newAmount;
        String finalTitle = String.format(action.activity.appText.getAmountXIsDecreasedFromYourBilling(), AppUtil.formatAmount(action.activity.appConfig, decreasedAmount));
        action.activity.views.couponResultText.setText(finalTitle);
        action.activity.views.couponSuccessText.setText(action.activity.appText.getCouponSuccessfullySubmitted() + " [" + action.activity.couponCode + "]");

        // The input is cleared and re-enabled so another code can be entered after success.
        action.activity.views.couponInput.setText("");
        action.activity.views.couponSubmit.setEnabled(true);
        action.activity.views.couponInput.setEnabled(true);

        // Starting the transition before the visibility change lets the amount row appear
        // animated.
        TransitionManager.beginDelayedTransition(action.activity.views.rootLayout);
        action.activity.views.couponAmountRow.setVisibility(View.VISIBLE);
        // The label depends on whether a discount was already applied, so the amount is described
        // as coupon only or discount plus coupon.
        if (action.activity.couponApplied)
            action.activity.views.couponAmountLabel.setText(action.activity.appText.getAmountWithDiscountAndCoupon());
        else
            action.activity.views.couponAmountLabel.setText(action.activity.appText.getAmountWithCoupon());

        // currentPrice is set to the new amount while totalPrice is kept, so the decrease is
        // always measured from the original total.
        action.activity.currentPrice = newAmount;
        action.activity.views.couponAmountText.setText(AppUtil.formatAmount(action.activity.appConfig, newAmount));
        action.activity.views.payableAmountText.setText(AppUtil.formatAmount(action.activity.appConfig, newAmount));

    }

    @Override
    public final void onFailure(SimpleError simpleError)
    {
        if(action.activity.thisActivity.isDestroyed())return;
        // On failure the loading state is turned off so the form becomes usable again.
        GatewayActivity.setCouponLoading(action.activity, false);
        AppUtil.showMessage(action.activity.appConfig,action.activity.thisActivity,action.activity.views.rootLayout, simpleError.getErrorMessage());
    }
}

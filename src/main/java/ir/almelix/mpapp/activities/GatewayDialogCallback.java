package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

/**
 * Answer to the delete-coupon question. Deleting drops the coupon; keeping it turns the coupon
 * toggle back on when the toggle started the question.
 */
public final class GatewayDialogCallback implements DialogHelper.DialogCallback {
    public final GatewayActivity activity;
    public final boolean isCheckBoxClick;

    public GatewayDialogCallback(GatewayActivity activity, boolean isCheckBoxClick) {
        this.activity = activity;
        this.isCheckBoxClick = isCheckBoxClick;
    }

    @Override
    public void onPositive() {
        // Deleting goes through resetCouponUi whichever way the question was opened.
        GatewayActivity.resetCouponUi(activity, isCheckBoxClick);
    }

    @Override
    public void onNegative() {
        if (isCheckBoxClick) {
            // Only the toggle path needs restoring. Keeping the coupon turns the toggle back on.
            activity.views.couponToggle.setChecked(true);
        }
    }

    /**
     * A dismiss with no answer leaves the toggle as it stands.
     */
    @Override
    public void onDismiss() {}
}

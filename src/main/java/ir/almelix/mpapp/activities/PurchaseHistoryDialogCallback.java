package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

/**
 * Login prompt of the purchase history: login opens the account screen ("105"); either answer
 * closes the history.
 */
public final class PurchaseHistoryDialogCallback implements DialogHelper.DialogCallback {
    public final PurchaseHistoryActivity activity;

    public PurchaseHistoryDialogCallback(PurchaseHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
        // The account screen is launched before this screen finishes.
        new IntentLauncher(activity.binding.rootLayout, activity, activity.sessionManager, activity.rootConfig).launch("105", "");
        activity.finish();
    }

    @Override
    public final void onNegative() {
        // Declining also closes the history, since it cannot be shown without login.
        activity.finish();
    }

    /**
     * A dismissal without a choice leaves the history open.
     */
    @Override
    public final void onDismiss() {
    }
}

package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

/**
 * Positive closes the orders list; negative opens launch target "105".
 */
public final class OrdersListDialogListener implements DialogHelper.DialogCallback {
    public final OrdersListActivity activity;

    public OrdersListDialogListener(OrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.finish();
    }

    @Override
    public void onNegative() {
        OrdersListActivity a = activity;
        IntentLauncher intentLauncher = new IntentLauncher(
                a.binding.container, a.activityRef,
                a.session, a.rootConfig);
        intentLauncher.launch("105", "");
    }

    @Override
    public void onDismiss() {}
}

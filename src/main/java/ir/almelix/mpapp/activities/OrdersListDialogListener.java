/*
 * Dialog callback for the orders list. Each positive tap builds a new IntentLauncher from the
 * activity's container, activity reference, session and root config, passing an empty second
 * argument. Dismiss does nothing, so the screen stays open.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

/**
 * Positive opens launch target "105"; negative closes the orders list.
 */
public final class OrdersListDialogListener implements DialogHelper.DialogCallback {
    public final OrdersListActivity activity;

    public OrdersListDialogListener(OrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        activity.finish();
    }

    @Override
    public void onPositive() {
        OrdersListActivity a = activity;
        IntentLauncher intentLauncher = new IntentLauncher(
                a.binding.container, a.activityRef,
                a.session, a.rootConfig);
        intentLauncher.launch("105", "");
    }

    @Override
    public void onDismiss() {}
}

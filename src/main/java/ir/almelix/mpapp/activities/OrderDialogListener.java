/*
 * Dialog callback for OrderActivity. The positive button launches intent type "105" with empty
 * data through an IntentLauncher built on the activity's root layout, session manager and root
 * config. The negative button finishes the activity, and dismissing does nothing.
 */
package ir.almelix.mpapp.activities;

import android.widget.LinearLayout;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.RootConfig;

import storage.SessionManager;

public final class OrderDialogListener implements DialogHelper.DialogCallback {
    public final OrderActivity activity;

    public OrderDialogListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        OrderActivity orderActivity = this.activity;
        RootConfig rootConfig = orderActivity.rootConfig;
        SessionManager sessionManager = orderActivity.userSession;
        OrderActivity context = orderActivity.activity;
        LinearLayout container = orderActivity.binding.rootLayout;
        new IntentLauncher(container, context, sessionManager, rootConfig).
                launch("105", "");
    }

    @Override
    public void onNegative() {
        // Declining closes the order screen itself, not just the dialog.
        this.activity.finish();
    }

    @Override
    public void onDismiss() {}
}

/*
 * Dialog callback for WalletActivity. The positive button launches action code 105 through
 * IntentLauncher and then finishes the activity, the negative button just finishes it, and
 * dismissal is ignored.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class WalletDialogListener implements DialogHelper.DialogCallback {

    public final WalletActivity activity;

    public WalletDialogListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
        this.activity.finish();
    }

    @Override
    public final void onPositive() {
        WalletActivity activity = this.activity;
        new IntentLauncher(activity.views.rootLayout, activity.hostActivity, activity.session, activity.rootConfig).launch("105", "");
        activity.finish();
    }

    @Override
    public final void onDismiss() {
    }
}

/*
 * Dialog callback for the ticket screen: dismissing finishes the activity, and the positive button
 * launches intent type "105" with empty data through IntentLauncher. The negative button does
 * nothing.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class TicketShowCallback3 implements DialogHelper.DialogCallback {
    public final TicketShowActivity activity;

    public TicketShowCallback3(TicketShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.finish();
    }

    @Override
    public void onPositive() {
        new IntentLauncher(this.activity.binding.container, this.activity.context, this.activity.session, this.activity.rootConfig).launch("105", "");
    }

    @Override
    public void onNegative() {
    }
}

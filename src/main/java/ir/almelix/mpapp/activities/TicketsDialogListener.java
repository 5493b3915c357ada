/*
 * Dialog callback for the activity behind CreateTicketDialog. A negative choice finishes that
 * activity, a positive choice launches intent type "105" with empty data through IntentLauncher,
 * and dismissal leaves everything as it is.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class TicketsDialogListener implements DialogHelper.DialogCallback {
    public final CreateTicketDialog host;

    public TicketsDialogListener(CreateTicketDialog host) {
        this.host = host;
    }

    @Override
    public final void onNegative() {
        this.host.activity.finish();
    }

    @Override
    public final void onPositive() {
        new IntentLauncher(this.host.activity.binding.mainLayout, this.host.activity.ownerActivity, this.host.activity.session, this.host.activity.rootConfig).launch("105", "");
    }

    @Override
    public final void onDismiss() {
    }
}

/*
 * Reacts to the gateway dialog: the positive button finishes the gateway activity without setting
 * a result, while negative and dismiss leave the screen open.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

public final class GatewayDialogListener implements DialogHelper.DialogCallback {
    public final GatewayActivity activity;

    public GatewayDialogListener(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.finish();
    }

    @Override
    public void onNegative() {
        // Not implemented for this dialog
    }

    @Override
    public void onDismiss() {}
}

/*
 * Dialog callback for the gateway screen: the positive and negative choices both finish the
 * gateway activity, while dismissal does nothing.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class GatewayDialogListener2 implements DialogHelper.DialogCallback {
    public final GatewayActivity activity;

    public GatewayDialogListener2(GatewayActivity gatewayActivity) {
        this.activity = gatewayActivity;
    }

    @Override
    public final void onPositive() {
        GatewayActivity gatewayActivity = this.activity;
        // The launch uses the activity's root layout and context, so it runs before finish.
        new IntentLauncher(gatewayActivity.views.rootLayout, gatewayActivity.context, gatewayActivity.sessionManager, gatewayActivity.rootConfig).launch("105", "");
        this.activity.finish();
    }

    @Override
    public final void onNegative() {
        this.activity.finish();
    }

    @Override
    public final void onDismiss() {
    }
}

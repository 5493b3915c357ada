/*
 * Opens the first payment licence target when clicked in the gateway screen, taking both the
 * intent type and its data from the app config and launching them through an IntentLauncher built
 * from the activity's views, context, session and root config.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;
import listeners.ClickAction;

public final class GatewayPaymentLicenseAction extends ClickAction {

    public final GatewayActivity activity;

    public GatewayPaymentLicenseAction(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        new IntentLauncher(
                activity.views.rootLayout,
                activity.context,
                activity.sessionManager,
                activity.rootConfig).launch(
                activity.appConfig.getPaymentLicence1IntentType(),
                activity.appConfig.getPaymentLicence1IntentData());
    }
}

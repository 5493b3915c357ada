/*
 * Click action on the gateway screen that opens the third payment licence target. Both the intent
 * type and the data come from the app config, so changing that config changes where the click
 * leads.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;

import listeners.ClickAction;

public final class GatewayPaymentLicence3Action extends ClickAction {
    public final GatewayActivity activity;

    public GatewayPaymentLicence3Action(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        IntentLauncher launcher = new IntentLauncher(activity.views.rootLayout, activity.context, activity.sessionManager, activity.rootConfig);
        launcher.launch(activity.appConfig.getPaymentLicence3IntentType(), activity.appConfig.getPaymentLicence3IntentData());
    }
}

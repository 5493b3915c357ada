/*
 * Opens the payment licence target from GatewayActivity. On a tap it builds an IntentLauncher
 * around the activity's root layout, session manager and root config, then launches the intent
 * type and data configured for payment licence 4.
 */
package ir.almelix.mpapp.activities;

import android.widget.LinearLayout;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.RootConfig;

import storage.SessionManager;
import listeners.ClickAction;

public final class GatewayLicenceAction extends ClickAction {
    public final GatewayActivity activity;

    public GatewayLicenceAction(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        RootConfig rootConfig = activity.rootConfig;
        SessionManager sessionManager = activity.sessionManager;
        GatewayActivity context = activity.context;
        LinearLayout container = activity.views.rootLayout;
        // Both the intent type and the data are read from appConfig at tap time, not at
        // construction.
        new IntentLauncher(container, context, sessionManager, rootConfig).
                launch(activity.appConfig.getPaymentLicence4IntentType(),
                        activity.appConfig.getPaymentLicence4IntentData());
    }
}

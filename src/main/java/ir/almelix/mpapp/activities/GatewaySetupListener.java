/*
 * Finishes GatewayActivity's startup when the billing helper reports that setup is done. It clears
 * the in-progress flag and hides the three loading views. It then either enables submitting, for
 * response code 0, or shows a connection error.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import billing.BillingHelper;
import billingutil.SetupResult;

public final class GatewaySetupListener implements BillingHelper.OnSetupFinishedListener {

    public final GatewayActivity activity;

    public GatewaySetupListener(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(SetupResult result) {
        GatewayActivity activity = this.activity;
        // With no helper, the method shows the error and returns early, so inProgress and the
        // loading views stay unchanged.
        if (activity.billingHelper == null) {
            activity.showResultMessage("Error", "mHelper == null");
            return;
        }
        activity.inProgress = false;
        activity.views.loading.setVisibility(View.GONE);
        activity.views.loadingText.setVisibility(View.GONE);
        activity.views.loadingSecondText.setVisibility(View.GONE);
        if (result.responseCode == 0) {
            activity.setSubmitEnabled(true);
        } else {
            activity.showResultMessage(activity.appText.getErrorWhileConnectingToMarketGateway(), activity.selectedGatewayWarning() + "\n" + activity.appText.getErrorNoInternet());
        }
    }
}

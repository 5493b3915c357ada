package ir.almelix.mpapp.activities;

import billing.BillingHelper;
import ir.almelix.mpapp.libraries.NativeStringParser;

public final class GatewaySetupCallback implements NativeStringParser.ResultCallback {
    public final GatewayActivity activity;

    public GatewaySetupCallback(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String PublicKey) {
        if (PublicKey.trim().equals("")) {
            activity.showResultMessage(activity.appText.getErrorWhileConnectingToMarketGateway(), "RSA public key is empty for this market");
        } else {
            try {
                activity.billingHelper = new BillingHelper(activity.context, PublicKey);
            } catch (Exception e) {
                activity.showResultMessage(activity.appText.getErrorWhileConnectingToMarketGateway(), "Can't init IabHelper\nAre you sure RSA PublicKey is Correct?");
                // Returning here keeps startSetup from running when this call failed to build a
                // helper.
                return;
            }
            try {
                activity.billingHelper.startSetup(new GatewaySetupListener(activity));
            } catch (Exception e) {
                // The message body is the selected gateway's warning followed by the no-internet
                // text on a new line.
                String errorWhileConnectingToMarketGateway = activity.selectedGatewayWarning() + "\n" + activity.appText.getErrorNoInternet();
                activity.showResultMessage(activity.appText.getErrorWhileConnectingToMarketGateway(), errorWhileConnectingToMarketGateway);
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
    }
}

package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

/**
 * Ties the transfer-proof dialog to the gateway screen that sends the proof.
 */
public final class TransferPayCallback implements DialogHelper.TransferProofCallback {
    public final GatewayActivity activity;

    /**
     * Holds the gateway screen so TransferResultCallback can reach it.
     */
    public TransferPayCallback(GatewayActivity activity) {
        this.activity = activity;
    }
}

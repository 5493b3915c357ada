/*
 * BillingHelper callback that holds its GatewayActivity and an enabled flag, which the constructor
 * always sets to true.
 */
package ir.almelix.mpapp.activities;

import billing.BillingHelper;

public final class GatewayEnabledListener
implements BillingHelper.Callback {
    public final boolean enabled;
    public final GatewayActivity activity;

    public GatewayEnabledListener(GatewayActivity gatewayActivity) {
        this.activity = gatewayActivity;
        this.enabled = true;
    }

}

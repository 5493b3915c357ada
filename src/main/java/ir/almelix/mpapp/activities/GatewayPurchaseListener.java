/*
 * Purchase callback for the payment gateway screen; it does nothing while the activity's billing
 * helper is null. When the result's a field is 0, it saves the purchase's c value as
 * purchase_token in theme preferences and sets pendingCheck. It then swaps the screen to the
 * saving-progress state and starts a consume step on a new thread, passing a
 * GatewayEnabledListener and a Handler. Any other result shows the failure view with the result's
 * b value.
 */
package ir.almelix.mpapp.activities;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

public final class GatewayPurchaseListener implements p8.e_2.b_2 {
    public final GatewayActivity activity;

    public GatewayPurchaseListener(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(q8.g_2 billingResult, q8.h_2 purchase) {
        if (this.activity.billingHelper != null) {
            if (billingResult.a == 0) {
                this.activity.themePrefs.putString("purchase_token", purchase.c);
                this.activity.pendingCheck = true;
                this.activity.views.loading.setVisibility(View.GONE);
                this.activity.views.checkingFailedIcon.setVisibility(View.GONE);
                this.activity.views.loading.setVisibility(View.GONE);
                this.activity.views.savingRootconfigLoading.setVisibility(View.VISIBLE);
                this.activity.views.checkingRetry.setVisibility(View.GONE);
                this.activity.views.paymentStatusIcon.setVisibility(View.GONE);
                this.activity.views.paymentStatusText.setVisibility(View.GONE);
                this.activity.views.finalAmountRoot.setVisibility(View.GONE);
                this.activity.views.gotoNextCard.setVisibility(View.GONE);
                this.activity.views.paymentStatusSecondText.setVisibility(View.GONE);
                this.activity.views.bottomLayoutBackground.setVisibility(View.GONE);
                p8.e_2 helper = this.activity.billingHelper;
                GatewayEnabledListener gatewayEnabledListener = new GatewayEnabledListener(this.activity);
                helper.a();
                helper.b("consume");
                ArrayList arrayList = new ArrayList();
                arrayList.add(purchase);
                // new Handler() binds to the calling thread's Looper, so that thread must have
                // one; it is passed to the worker thread started below.
                Handler handler = new Handler();
                helper.b.d("consume");
                new Thread(new p8.d_2(helper, arrayList, gatewayEnabledListener, handler)).start();
                return;
            }
            GatewayActivity.showFailure(this.activity, true, true, billingResult.b);
        }
    }
}

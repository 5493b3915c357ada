// Stand-in for Myket billing's IabHelper (renamed): setup can't reach a market app here, so it reports
// "billing unavailable" (response 3) and setup stays unfinished; no purchase is ever made.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billingutil.SetupResult;
import ir.myket.billingclient.util.IAB;

public class BillingHelper extends p8.e_2 {
    public Context context;
    public final String publicKey;
    public IAB iab;

    public BillingHelper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
        this.iab = b;
    }

    public void startSetup(OnSetupFinishedListener listener) {
        checkNotDisposed();
        new Handler(Looper.getMainLooper()).post(() -> listener.onSetupFinished(
                new SetupResult(IAB.BILLING_UNAVAILABLE, "Billing service unavailable on device.")));
    }

    public void checkNotDisposed() {
        a();
    }

    public void checkSetupDone(String operation) {
        b(operation);
    }

    public interface Callback {
    }

    public interface OnSetupFinishedListener {
        void onSetupFinished(SetupResult result);
    }
}

// Stand-in for Myket billing's IAB service connection. No market app is reached here, so a purchase flow (h)
// ends at once with "billing unavailable" and no purchase; b(context) disposes it; d marks an async operation.
package ir.myket.billingclient.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IAB {
    public static final int BILLING_UNAVAILABLE = 3;

    public String asyncOperation;
    public boolean disposed;

    // launchPurchaseFlow
    public void h(Context context, Activity activity, String sku, p8.e_2.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new q8.g_2(BILLING_UNAVAILABLE, "Billing service unavailable on device"), null));
    }

    // dispose
    public void b(Context context) {
        disposed = true;
    }

    // flagStartAsync
    public void d(String operation) {
        asyncOperation = operation;
    }
}

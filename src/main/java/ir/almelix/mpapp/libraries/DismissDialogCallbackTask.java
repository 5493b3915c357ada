/*
 * Click action for a dialog's negative button: it dismisses the dialog and then, when a callback
 * was supplied, reports onNegative to it.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import ir.almelix.mpapp.activities.OrderPurchaseListener;

public final class DismissDialogCallbackTask extends listeners.ClickAction {

    public final Dialog dialog;
    public final DialogHelper.DialogCallback callback;

    /**
     * The OrderPurchaseListener argument is stored as a DialogHelper.DialogCallback, so that
     * listener type must implement it; null is allowed.
     */
    public DismissDialogCallbackTask(Dialog dialog, OrderPurchaseListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
        if (callback != null) {
            callback.onNegative();
        }
    }
}

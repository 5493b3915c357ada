/*
 * Click action for a dialog's positive button: the dialog is dismissed first, and then onPositive
 * runs on the callback if one was given.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import ir.almelix.mpapp.activities.OrderPurchaseListener;

public final class DismissDialogThenRunTask extends listeners.ClickAction {

    public final Dialog dialog;
    public final DialogHelper.DialogCallback callback;

    public DismissDialogThenRunTask(Dialog dialog,
                                    OrderPurchaseListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
        // A null callback is allowed, and the dialog still closes.
        if (callback != null) {
            callback.onPositive();
        }
    }
}

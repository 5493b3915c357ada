/*
 * Click action that closes a dialog and then, if a callback was given, reports a positive answer
 * to it. The dismiss comes first, so the callback runs after the dialog has been told to close.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import ir.almelix.mpapp.activities.WalletPurchaseListener;

import listeners.ClickAction;

public final class DismissAction extends ClickAction {
    public final Dialog dialog;
    public final DialogHelper.DialogCallback callback;

    /**
     * A WalletPurchaseListener is stored as a DialogCallback, so it must implement that interface.
     * Null is allowed and skips the callback.
     */
    public DismissAction(Dialog dialog, WalletPurchaseListener walletPurchaseListener) {
        this.dialog = dialog;
        this.callback = walletPurchaseListener;
    }

    @Override
    public final void onAction() {
        this.dialog.dismiss();
        DialogHelper.DialogCallback dialogCallback = this.callback;
        if (dialogCallback != null) {
            dialogCallback.onPositive();
        }
    }
}

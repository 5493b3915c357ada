package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import ir.almelix.mpapp.activities.OfflineAtdesPurchaseListener;
import listeners.ClickAction;

/**
 * Dismisses the dialog first, then runs the primary (cancel) action if a listener was supplied. A null
 * listener only dismisses.
 */
public final class DialogDismissPrimaryCallback extends ClickAction {
    public final Dialog dialog;
    public final DialogHelper.DialogCallback callback;

    public DialogDismissPrimaryCallback(Dialog dialog, OfflineAtdesPurchaseListener purchaseListener) {
        this.dialog = dialog;
        this.callback = purchaseListener;
    }

    @Override
    public final void onAction() {
        dialog.dismiss();
        if (callback != null) {
            callback.onNegative();
        }
    }
}

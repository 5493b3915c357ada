package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import listeners.ClickAction;

/**
 * Closes the dialog, then reports a positive choice to the callback.
 */
public final class ConfirmClickListener extends ClickAction {
    public final Dialog dialog;
    public final DialogHelper.DialogCallback callback;

    public ConfirmClickListener(Dialog dialog, DialogHelper.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onAction() {
        // The dialog closes before onPositive runs, so anything the callback shows comes after it.
        // A null callback throws here.
        dialog.dismiss();
        callback.onPositive();
    }
}

package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import listeners.ClickAction;

/**
 * Closes the dialog, then reports a negative choice to the callback.
 */
public final class CancelClickListener extends ClickAction {
    public final Dialog dialog;
    public final DialogHelper.DialogCallback callback;

    public CancelClickListener(Dialog dialog, DialogHelper.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onAction() {
        // The dialog closes before the callback runs. The callback must not be null, since it is
        // called without a check.
        dialog.dismiss();
        callback.onNegative();
    }
}

/*
 * Click action that dismisses its dialog and then, if a callback was supplied, notifies it through
 * onDismiss.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import listeners.ClickAction;

public final class DismissDialogWithCallback extends ClickAction {

    public final Dialog dialog;
    public final DialogHelper.DialogCallback callback;

    public DismissDialogWithCallback(Dialog dialog, DialogHelper.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
        // The callback is optional; with null only the dismiss happens, and when present it runs
        // after the dialog is already dismissed.
        if (callback != null) {
            callback.onDismiss();
        }
    }
}

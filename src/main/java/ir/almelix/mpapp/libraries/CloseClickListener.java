/*
 * Click action holding one dialog and dismissing it on each tap, with no callback reported
 * afterwards.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import listeners.ClickAction;

/**
 * Click action that closes the dialog.
 */
public final class CloseClickListener extends ClickAction {
    public final Dialog dialog;

    public CloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}

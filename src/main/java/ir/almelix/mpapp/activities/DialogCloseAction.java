/*
 * Click action that closes the dialog passed to its constructor by dismissing it when onAction
 * fires.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;

public final class DialogCloseAction extends listeners.ClickAction {
    public final Dialog dialog;

    public DialogCloseAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        dialog.dismiss();
    }
}

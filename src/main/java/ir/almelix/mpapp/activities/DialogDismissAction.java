/*
 * Click action that dismisses the dialog given at construction each time onAction is invoked.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;

public final class DialogDismissAction extends listeners.ClickAction {
    public final Dialog dialog;

    public DialogDismissAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        dialog.dismiss();
    }
}

/*
 * Click action that dismisses its dialog; it behaves like DialogCloseTask.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import listeners.ClickAction;

public final class DialogDismissTask extends ClickAction {
    public final Dialog dialog;

    public DialogDismissTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        dialog.dismiss();
    }
}

/*
 * Click action that dismisses the dialog it was built with each time it is triggered.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import listeners.ClickAction;

public final class DialogCloseTask extends ClickAction {
    public final Dialog dialog;

    public DialogCloseTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        dialog.dismiss();
    }
}

/*
 * Click action that only dismisses the given dialog, with no callback or other effect.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

public final class DismissDialogTask extends listeners.ClickAction {

    public final Dialog dialog;

    public DismissDialogTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}

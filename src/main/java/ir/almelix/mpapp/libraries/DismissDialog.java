/*
 * Click action that dismisses the one dialog given at construction whenever the click fires.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import listeners.ClickAction;

public final class DismissDialog extends ClickAction {
    public final Dialog dialog;

    public DismissDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}

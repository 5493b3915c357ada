/*
 * Click action that dismisses the dialog passed at construction whenever the click fires.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import ir.almelix.mpapp.activities.OrderDialogCallback;
import listeners.ClickAction;

public final class DismissOrderDialog extends ClickAction {
    public final Dialog dialog;

    public DismissOrderDialog(Dialog dialog, OrderDialogCallback orderCallback) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}

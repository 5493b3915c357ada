/*
 * When a dialog is dismissed, this asks the helper's dialog controller to reset its items.
 */
package ir.almelix.mpapp.libraries;

import android.content.DialogInterface;

import dialogs.DialogController;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogHelper helper;

    public DismissListener(DialogHelper dialogHelper) {
        this.helper = dialogHelper;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The controller is read at dismiss time, so one set on the helper after construction is
        // still used. Null skips the reset.
        DialogController dc = this.helper.dialogController;
        if (dc != null) {
            dc.resetItems();
        }
    }
}

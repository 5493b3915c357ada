/*
 * Resets the items of the host DialogHelper's dialog controller whenever a dialog is dismissed,
 * and does nothing if no controller is set.
 */
package ir.almelix.mpapp.libraries;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHelper host;

    public DialogDismissListener(DialogHelper host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (host.dialogController != null) {
            host.dialogController.resetItems();
        }
    }
}

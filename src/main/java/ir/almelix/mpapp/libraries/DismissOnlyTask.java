package ir.almelix.mpapp.libraries;

import android.app.Dialog;

/**
 * Click action that only closes the dialog.
 */
public final class DismissOnlyTask extends click.ClickAction {

    public final Dialog dialog;

    public DismissOnlyTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}

/*
 * Click action whose only effect is dismissing the dialog it was built with.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

public final class DismissOnlyTask extends listeners.ClickAction {

    public final Dialog dialog;

    public DismissOnlyTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}

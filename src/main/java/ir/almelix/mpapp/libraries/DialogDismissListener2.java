/*
 * Forwards a dialog's dismissal to the owning DialogHelper's dismissCallback and does nothing when
 * none is set; the callback is read at dismissal time.
 */
package ir.almelix.mpapp.libraries;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogHelper owner;

    @Override
    public final void onDismiss(DialogInterface arg1) {
        if(this.owner.dismissCallback != null) {
            this.owner.dismissCallback.onDismiss();
        }
    }

    public DialogDismissListener2(DialogHelper owner) {
        this.owner = owner;
    }

}

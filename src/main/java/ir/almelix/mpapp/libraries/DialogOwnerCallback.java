/*
 * Holds a DialogHelper and a Dialog given at construction, as a listener for dialog controller and
 * spinner events, and adds no logic of its own.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import dialogs.DialogController;

public final class DialogOwnerCallback  implements DialogController.DialogControllerListener, app.adapters.SpinnerAdapter.SpinnerListener {
    public final Dialog dialog;
    public final DialogHelper owner;


    public DialogOwnerCallback(DialogHelper owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

}

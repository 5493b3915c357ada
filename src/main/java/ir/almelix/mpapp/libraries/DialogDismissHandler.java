package ir.almelix.mpapp.libraries;

import android.content.DialogInterface;

import app.adapters.SpinnerAdapter;

/**
 * Puts every item back in the spinner dialog's list when it closes, so a search does not carry
 * over.
 */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final DialogHelper helper;

    public DialogDismissHandler(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A non-null adapter must be a SpinnerAdapter; any other type makes this cast throw when
        // the dialog closes.
        if (helper.adapter != null) {
            ((SpinnerAdapter) helper.adapter).resetItems();
        }
    }
}

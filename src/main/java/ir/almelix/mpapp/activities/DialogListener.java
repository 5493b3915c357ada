package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

/**
 * Dialog buttons for leaving profile editing; only the confirm button acts.
 */
public final class DialogListener implements DialogHelper.DialogCallback
{
    public final EditProfileLeaveAction holder;

    public DialogListener(EditProfileLeaveAction holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onNegative()
    {

    }

    @Override
    public final void onPositive()
    {
        // Confirming just closes the dialog.
        holder.dialog.dismiss();
    }

    @Override
    public final void onDismiss()
    {

    }
}

/*
 * Asks for confirmation before leaving OTP verification on the edit profile screen. It builds a
 * DialogHelper on the activity's root layout and shows a cancelable warning with yes and cancel
 * buttons. It passes this action to EditProfileLeaveListener so the listener can reach the
 * activity and the held dialog.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;

import ir.almelix.mpapp.libraries.DialogHelper;
import listeners.ClickAction;

public final class EditProfileLeaveAction extends ClickAction {
    public final EditProfileActivity activity;
    public final Dialog dialog;

    public EditProfileLeaveAction(EditProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        EditProfileActivity a = this.activity;
        DialogHelper dialogHelper = new DialogHelper(
                a.binding.rootLayout, a.activityRef,
                a.appSession, a.rootConfig);
        boolean cancelable = true;
        String title = a.appText.getWarning();
        String message = a.appText.getAreYouLeavingOtpVerify();
        String positive = a.appText.getYes();
        String negative = a.appText.getCancel();
        dialogHelper.showDialog(cancelable, title, message, positive, negative, "", new EditProfileLeaveListener(this) );
    }
}

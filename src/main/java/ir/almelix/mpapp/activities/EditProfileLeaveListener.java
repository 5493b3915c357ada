/*
 * Dialog callback for EditProfileLeaveAction. Only the positive answer acts, by dismissing the
 * dialog that action holds; the negative answer and the dismissal are ignored.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

/**
 * "Yes" to leaving the code check closes the OTP dialog.
 */
public final class EditProfileLeaveListener implements DialogHelper.DialogCallback {
    public final EditProfileLeaveAction action;

    public EditProfileLeaveListener(EditProfileLeaveAction action) {
        this.action = action;
    }

    @Override
    public void onPositive() {
        action.dialog.dismiss();
    }

    @Override
    public void onNegative() {}

    @Override
    public void onDismiss() {}
}

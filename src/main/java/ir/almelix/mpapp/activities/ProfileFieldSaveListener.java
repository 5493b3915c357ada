/*
 * Checks the text typed into a profile edit dialog and, if it is acceptable, closes the dialog and
 * asks EditProfileActivity to open its OTP dialog for that field. Validation depends on fieldType:
 * "email" must match the platform email pattern, "phone" must pass a length and prefix check, and
 * any other type only has to be non-empty. Email and phone values equal to the user's current
 * value are rejected. Each rejection shows a snackbar on the dialog window, and the dialog stays
 * open.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.util.Patterns;
import android.view.ViewGroup;

import app.binding.SimpleFormBinding;
import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

public final class ProfileFieldSaveListener extends ClickAction {
    public final EditProfileActivity activity;
    public final SimpleFormBinding binding;

    /**
     * Not read here except to pass on unchanged to showOtpDialog.
     */
    public final int index;

    public final String fieldType;
    public final Dialog dialog;

    public ProfileFieldSaveListener(EditProfileActivity editProfileActivity, SimpleFormBinding simpleFormBinding, String fieldType, Dialog dialog, int index) {
        this.activity = editProfileActivity;
        this.binding = simpleFormBinding;
        this.fieldType = fieldType;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onAction() {
        EditProfileActivity editProfileActivity = this.activity;
        // Hides the keyboard before any outcome, so a snackbar or the next dialog is not covered
        // by it.
        AppUtil.hideKeyboard(editProfileActivity.activityRef);
        String trimmedText = TrackSelectionCreator.getTrimmedText(this.binding.inputField);
        int length = trimmedText.length();
        Dialog dialog = this.dialog;
        if (length > 0) {
            String fieldType = this.fieldType;
            if (fieldType.equals("email")) {
                if (!Patterns.EMAIL_ADDRESS.matcher(trimmedText).matches()) {
                    // The snackbar goes on the dialog's decor view so it appears above the open
                    // dialog and not behind it on the activity.
                    AppUtil.showSnackbar(editProfileActivity.appConfig, editProfileActivity.activityRef, (ViewGroup) dialog.getWindow().getDecorView(), editProfileActivity.appText.getEmailIsWrong());
                    return;
                } else if (trimmedText.equals(editProfileActivity.userObject.getEmail())) {
                    AppUtil.showSnackbar(editProfileActivity.appConfig, editProfileActivity.activityRef, (ViewGroup) dialog.getWindow().getDecorView(), editProfileActivity.appText.getDuplicateEmail());
                    return;
                }
            } else if (fieldType.equals("phone")) {
                // Spaces and dashes are removed only for the check. For example "0123 456 7890"
                // becomes "01234567890": 11 characters, starting with "0", so it is accepted.
                String compactPhone = trimmedText.trim().replaceAll(" ", "").replaceAll("-", "");
                if (compactPhone.length() < 10 || compactPhone.length() > 15 || (!compactPhone.startsWith("+") && !compactPhone.startsWith("0") && !compactPhone.startsWith("9"))) {
                    AppUtil.showSnackbar(editProfileActivity.appConfig, editProfileActivity.activityRef, (ViewGroup) dialog.getWindow().getDecorView(), editProfileActivity.appText.getPhoneIsWrong());
                    return;
                } else if (trimmedText.equals(editProfileActivity.userObject.getPhone())) {
                    AppUtil.showSnackbar(editProfileActivity.appConfig, editProfileActivity.activityRef, (ViewGroup) dialog.getWindow().getDecorView(), editProfileActivity.appText.getDuplicatePhone());
                    return;
                }
            }
            // Every field type that gets this far has passed its checks, and the value goes
            // through AppUtil.normalizeDigits before it is handed on.
            String normalized = AppUtil.normalizeDigits(trimmedText);
            // The edit dialog is dismissed before the OTP dialog opens, so only one dialog is on
            // screen.
            dialog.dismiss();
            editProfileActivity.showOtpDialog(this.index, fieldType, normalized);
            return;
        }
        AppUtil.showSnackbar(editProfileActivity.appConfig, editProfileActivity.activityRef, (ViewGroup) dialog.getWindow().getDecorView(), editProfileActivity.appText.getFieldsCantBeEmpty());
    }
}

/*
 * Checks the phone number or email typed in the change dialog and, when it passes, replaces that
 * dialog with the code dialog. The mode string picks both the check and the error text. A failed
 * check shows a snackbar inside the dialog and leaves the dialog open, so the value can be
 * corrected.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.util.Patterns;
import android.view.ViewGroup;

import databinding.DialogChangePhoneEmailRequestBinding;
import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

/**
 * Submit of the change-phone/email dialog: checks the typed value, then opens the code dialog,
 * which sends the change request.
 */
public final class PhoneOrEmail_ProfileChange_SubmitAction extends ClickAction {
    public final EditProfileActivity activity;
    public final DialogChangePhoneEmailRequestBinding binding;
    public final String mode;
    public final Dialog dialog;
    /**
     * Passed unchanged to showOtpDialog and not read anywhere else here.
     */
    public final int userPhoneOrEmailSituation;

    public PhoneOrEmail_ProfileChange_SubmitAction(EditProfileActivity activity, DialogChangePhoneEmailRequestBinding binding, String mode, Dialog dialog, int userPhoneOrEmailSituation) {
        this.activity = activity;
        this.binding = binding;
        this.mode = mode;
        this.dialog = dialog;
        this.userPhoneOrEmailSituation = userPhoneOrEmailSituation;
    }

    @Override
    public void onAction() {
        AppUtil.hideKeyboard(activity.activityRef);
        // The text is trimmed and digit-normalized first. The email check and the code dialog get
        // this normalized value, while the phone check reads the field itself.
        String value = AppUtil.normalizeDigits(binding.editText.getText().toString().trim());
        // The snackbar is hosted in the dialog's decor view, so the message shows over the dialog
        // and not the screen behind it.
        ViewGroup container = (ViewGroup) dialog.getWindow().getDecorView();
        if (mode.equals("phone") ? !AppUtil.isValidPhone(binding.editText) : !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            AppUtil.showSnackbar(activity.appConfig, activity.activityRef, container, mode.equals("phone") ? activity.appText.getPhoneIsWrong() : activity.appText.getEmailIsWrong());
            return;
        }
        // The dialog is dismissed before the code dialog opens, so the two never stack.
        dialog.dismiss();
        activity.showOtpDialog(userPhoneOrEmailSituation, mode, value);
    }
}

/*
 * Submit handler for password recovery. It hides the keyboard, checks the visible field, switches
 * the button to a spinner and sends an OTP request through the fragment's DAO. The phone path uses
 * ForgetCallback and the email path uses ForgetSubmitCallback.
 */
package account;

import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;

import listeners.ClickAction;

public final class SubmitClickAction extends ClickAction {
    public final ForgetPasswordFragment fragment;

    public SubmitClickAction(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        AppUtil.hideKeyboard(fragment.activity);
        // The same exact "phone" test that ForgetPasswordFragment uses to choose the visible
        // field, so the field checked here is always the one on screen.
        if (fragment.appConfig.getSignupPhoneOrEmail().equals("phone")) {
            // Phone input is checked for emptiness first and for format second, and each failure
            // gets its own snackbar. The spinner and loading flag are set only after both checks
            // pass.
            if (AppUtil.hasText(fragment.binding.phone)) {
                if (AppUtil.isValidPhone(fragment.binding.phone)) {
                    fragment.binding.submitCard.setVisibility(View.GONE);
                    fragment.binding.loading.setVisibility(View.VISIBLE);
                    fragment.activity.isLoading = true;
                    // Digits are normalized before sending. ForgetCallback normalizes the same
                    // text again when it saves the login id.
                    fragment.dao.sendOtpSms(AppUtil.normalizeDigits(fragment.binding.phone.getText().toString()), new ForgetCallback(fragment));
                } else {
                    AppUtil.showSnackbar(fragment.appConfig, fragment.activity, fragment.binding.root, fragment.appText.getPhoneIsWrong());
                }
            } else {
                AppUtil.showSnackbar(fragment.appConfig, fragment.activity, fragment.binding.root, fragment.appText.getPhoneCantBeEmpty());
            }
        } else {
            // For email, only emptiness is checked here, with no format validation, and the text
            // is sent exactly as typed.
            if (AppUtil.hasText(fragment.binding.email)) {
                fragment.binding.submitCard.setVisibility(View.GONE);
                fragment.binding.loading.setVisibility(View.VISIBLE);
                fragment.activity.isLoading = true;
                fragment.dao.sendOtpEmail(fragment.binding.email.getText().toString(), new ForgetSubmitCallback(fragment));
            } else {
                AppUtil.showSnackbar(fragment.appConfig, fragment.activity, fragment.binding.root, fragment.appText.getEmailCantBeEmpty());
            }
        }
    }
}

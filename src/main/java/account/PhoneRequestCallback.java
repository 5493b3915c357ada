/*
 * Handles the server's reply to a phone OTP request made from LoginFragment. On success it saves
 * the digit-normalized phone number as the login id, restores the submit button, shows the
 * server's message and opens OtpVerifyFragment in "login" flow. On failure it restores the button
 * and either opens AccountRegisterFragment, prefilled with the normalized number, or shows an
 * error dialog. Nothing runs after the host activity is destroyed.
 */
package account;

import android.os.Bundle;
import android.view.View;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class PhoneRequestCallback implements OnlineDAO.OtpCallback {
    public final LoginFragment fragment;

    public PhoneRequestCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bs5Response response) {
        LoginFragment f = fragment;
        if(!f.activity.isDestroyed()) {
            // The number is normalized the same way as when it was sent, and it is read from the
            // field at reply time, so edits made while waiting would be saved instead.
            f.configStore.saveLoginId(AppUtil.normalizeDigits(f.binding.phone.getText().toString()));
            // Restored before navigating, which differs from the email callback's order; the
            // resulting visible state is the same.
            f.binding.submitCard.setVisibility(View.VISIBLE);
            f.binding.loading.setVisibility(View.GONE);
            AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.errorContainer, response.getFa());
            OtpVerifyFragment otpVerifyFragment = new OtpVerifyFragment();
            otpVerifyFragment.flowType = "login";
            AccountActivity.replaceFragment(f.activity, otpVerifyFragment, "OtpVerifyFragment");
        }
    }

    @Override
    public void onFailure(SimpleError error) {
        LoginFragment f = fragment;
        if(!f.activity.isDestroyed()) {
            f.binding.submitCard.setVisibility(View.VISIBLE);
            f.binding.loading.setVisibility(View.GONE);
            // Error code 26312 sends the user to AccountRegisterFragment, prefilled with type "phone",
            // the number and an empty password. Any other code shows an error dialog.
            if (error.getErrorCode().intValue() == 26312) {
                AccountRegisterFragment registerFragment = new AccountRegisterFragment ();
                Bundle bundle = new Bundle();
                bundle.putString("type", "phone");
                // The same normalization is used for the prefill, so the register screen gets the
                // same digits that were submitted.
                bundle.putString("value", AppUtil.normalizeDigits(f.binding.phone.getText().toString()));
                bundle.putString("password", "");
                // Carries the server's error text along so the next screen receives it.
                bundle.putString("message", error.getErrorMessage());
                registerFragment.setArguments(bundle);
                AccountActivity.replaceFragment(f.activity, registerFragment, "AccountRegisterFragment");
            } else {
                new DialogHelper(f.binding.errorContainer, f.activity, f.configStore, f.config)
                        .showMessage(f.appText.getError(), error.getErrorMessage(), true);
            }
        }
    }
}

/*
 * Handles the server's reply to an email OTP request made from LoginFragment, reading and changing
 * that fragment's public fields directly. On success it shows the server's message, saves the
 * typed email as the login id and replaces the screen with OtpVerifyFragment in "login" flow. On
 * failure it shows the submit button again and either opens AccountRegisterFragment or shows an
 * error dialog. Both methods skip all work once the host activity is destroyed, so no view or
 * fragment change is attempted after that.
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

public final class EmailRequestCallback implements OnlineDAO.OtpCallback {
    /**
     * Fragment that started the request; its binding, stores and activity are used by both reply
     * methods.
     */
    public final LoginFragment fragment;

    public EmailRequestCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bs5Response response) {
        LoginFragment f = fragment;
        if(!f.activity.isDestroyed()) {
            AppUtil.showSnackbar(f.appConfig, f.activity, f.binding.errorContainer, response.getFa());
            // The email is read from the field when the reply arrives, not when the request was
            // sent, so the saved login id is whatever the field holds at that moment.
            f.configStore.saveLoginId(f.binding.email.getText().toString());
            OtpVerifyFragment otpVerifyFragment = new OtpVerifyFragment();
            otpVerifyFragment.flowType = "login";
            AccountActivity.replaceFragment(f.activity, otpVerifyFragment, "OtpVerifyFragment");
            // Brings back the submit button and hides the spinner that SubmitClickListener swapped
            // in before sending.
            f.binding.submitCard.setVisibility(View.VISIBLE);
            f.binding.loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(SimpleError error) {
        LoginFragment f = fragment;
        if(!f.activity.isDestroyed()) {
            f.binding.submitCard.setVisibility(View.VISIBLE);
            f.binding.loading.setVisibility(View.GONE);
            // Error code 26313 sends the user to AccountRegisterFragment, prefilled with type "email" and
            // the address. Any other code shows an error dialog.
            if (error.getErrorCode().intValue() == 26313) {
                AccountRegisterFragment registerFragment = new AccountRegisterFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "email");
                bundle.putString("value", f.binding.email.getText().toString());
                // Always empty here because the OTP login form hides the password field.
                bundle.putString("password", "");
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

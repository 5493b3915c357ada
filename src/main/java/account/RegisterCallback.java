/*
 * Handles the reply to the signup OTP request on the register screen. Error codes 26315 and 26316
 * redirect to the login screen with the login id and an empty password, and other errors open a
 * dialog. On success it saves the login id and opens OTP verification in the "register" flow.
 */
package account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class RegisterCallback implements OnlineDAO.SignupOtpCallback {
    public final AccountRegisterFragment host;

    public RegisterCallback(AccountRegisterFragment host) {
        this.host = host;
    }

    @Override
    public void onSignupOtpError(SimpleError simpleError) {
        if (host.accountActivity.isDestroyed()) return;
        host.binding.loading.setVisibility(View.GONE);
        host.binding.submitCard.setVisibility(View.VISIBLE);
        // Only two codes redirect here, one fewer than in LoginCallback, and code 26314 falls
        // through to the error dialog.
        if (simpleError.getErrorCode() == 26315 || simpleError.getErrorCode() == 26316) {
            Fragment fragment = new LoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", AppUtil.getLoginType(host.loginId));
            bundle.putString("value", host.loginId);
            // No password has been entered at this step, so an empty string is sent and the login
            // screen gets no password prefilled.
            bundle.putString("password", "");
            fragment.setArguments(bundle);
            AccountActivity.replaceFragment(host.accountActivity, fragment, "LoginFragment");
        } else {
            new DialogHelper(host.binding.root, host.accountActivity, host.session, host.rootConfig).showMessage(host.appText.getError(), simpleError.getErrorMessage(), true);
        }
    }

    @Override
    public void onSignupOtpSent(Bs5Response bs5Response) {
        if (host.accountActivity.isDestroyed()) return;
        host.binding.loading.setVisibility(View.GONE);
        host.binding.submitCard.setVisibility(View.VISIBLE);
        // The login id is saved before moving on, so the OTP screen can read it from the session.
        host.session.saveLoginId(host.loginId);
        AppUtil.showSnackbar(host.appConfig, host.accountActivity, host.binding.root, bs5Response.getFa());
        OtpVerifyFragment fragment = new OtpVerifyFragment();
        fragment.flowType = "register";
        AccountActivity.replaceFragment(host.accountActivity, fragment, "OtpVerifyFragment");
    }
}

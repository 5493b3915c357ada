/*
 * Handles the reply to an SMS OTP resend from OtpVerifyFragment, returning at once if the host
 * activity is destroyed. Failure brings back the resend link and the submit card and shows the
 * error in a DialogHelper message built with the fragment's session and root config. Success
 * restarts the resend countdown, restores submit, shows the server message and empties the OTP
 * box.
 */
package account;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

import storage.SessionManager;

public final class PhoneOtpCallback implements OnlineDAO.OtpCallback {
    public final OtpVerifyFragment fragment;

    public PhoneOtpCallback(OtpVerifyFragment otpVerifyFragment) {
        fragment = otpVerifyFragment;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        OtpVerifyFragment otpVerifyFragment = fragment;
        if (otpVerifyFragment.activity.isDestroyed()) {
            return;
        }
        otpVerifyFragment.binding.resendOtpText.setVisibility(View.VISIBLE);
        otpVerifyFragment.binding.submitCard.setVisibility(View.VISIBLE);
        otpVerifyFragment.binding.loading.setVisibility(View.GONE);
        // Unlike the email callback, which uses a snackbar, errors here appear in a dialog titled
        // with the app's error text.
        SessionManager sessionManager = otpVerifyFragment.session;
        RootConfig rootConfig = otpVerifyFragment.rootConfig;
        new DialogHelper(otpVerifyFragment.binding.rootLayout, otpVerifyFragment.activity, sessionManager, rootConfig).showMessage(otpVerifyFragment.appText.getError(), simpleError.getErrorMessage(), true);
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        OtpVerifyFragment otpVerifyFragment = fragment;
        if (otpVerifyFragment.activity.isDestroyed()) {
            return;
        }
        OtpVerifyFragment.startResendTimer(otpVerifyFragment);
        otpVerifyFragment.binding.submitCard.setVisibility(View.VISIBLE);
        otpVerifyFragment.binding.loading.setVisibility(View.GONE);
        AppUtil.showSnackbar(otpVerifyFragment.appConfig, otpVerifyFragment.activity, otpVerifyFragment.binding.rootLayout, bs5Response.getFa());
        // Clearing the box means a code typed before the resend has to be entered again.
        otpVerifyFragment.binding.otp.setText("");
    }
}

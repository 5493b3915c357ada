/*
 * Handles the reply to an email OTP resend started from OtpVerifyFragment, writing straight into
 * that fragment's views. Both outcomes first return if the host activity is destroyed, then swap
 * the loading indicator back for the submit card. A failure makes the resend link visible again
 * and shows the server's error as a snackbar. A success restarts the resend countdown, shows the
 * response message and clears the OTP box for the new code.
 */
package account;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class EmailOtpCallback implements OnlineDAO.OtpCallback {
    public final OtpVerifyFragment fragment;

    public EmailOtpCallback(OtpVerifyFragment otpVerifyFragment) {
        fragment = otpVerifyFragment;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        OtpVerifyFragment otpVerifyFragment = fragment;
        if (otpVerifyFragment.activity.isDestroyed()) {
            return;
        }
        // Restores the resend link that the resend listener made invisible before sending, so
        // another resend can be tried.
        otpVerifyFragment.binding.resendOtpText.setVisibility(View.VISIBLE);
        AppUtil.showSnackbar(otpVerifyFragment.appConfig, otpVerifyFragment.activity, otpVerifyFragment.binding.rootLayout, simpleError.getErrorMessage());
        otpVerifyFragment.binding.submitCard.setVisibility(View.VISIBLE);
        otpVerifyFragment.binding.loading.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        OtpVerifyFragment otpVerifyFragment = fragment;
        if (otpVerifyFragment.activity.isDestroyed()) {
            return;
        }
        OtpVerifyFragment.startResendTimer(otpVerifyFragment);
        AppUtil.showSnackbar(otpVerifyFragment.appConfig, otpVerifyFragment.activity, otpVerifyFragment.binding.rootLayout, bs5Response.getFa());
        otpVerifyFragment.binding.otp.setText("");
        otpVerifyFragment.binding.submitCard.setVisibility(View.VISIBLE);
        otpVerifyFragment.binding.loading.setVisibility(View.GONE);
    }
}

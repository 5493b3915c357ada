/*
 * Handles the reply to the email-based OTP request sent for password recovery. On both outcomes it
 * clears the loading flag, shows the server's or error message in a snackbar and restores the
 * submit card. On success it stores the entered email as the login id and opens OTP verification
 * in the "forget" flow.
 */
package account;

import android.view.View;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class ForgetSubmitCallback implements OnlineDAO.OtpCallback {
    public final ForgetPasswordFragment fragment;

    public ForgetSubmitCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(SimpleError simpleError) {
        // The destroyed check comes first so that no view or fragment work runs after the activity
        // is gone.
        if (fragment.activity.isDestroyed()) return;
        fragment.activity.isLoading = false;
        AppUtil.showSnackbar(fragment.appConfig, fragment.activity, fragment.binding.root, simpleError.getErrorMessage());
        fragment.binding.submitCard.setVisibility(View.VISIBLE);
        fragment.binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Bs5Response bs5Response) {
        if (fragment.activity.isDestroyed()) return;
        fragment.activity.isLoading = false;
        AppUtil.showSnackbar(fragment.appConfig, fragment.activity, fragment.binding.root, bs5Response.getFa());
        // The email is stored exactly as typed, with no digit normalization, which matches how
        // SubmitClickAction sent it.
        fragment.session.saveLoginId(fragment.binding.email.getText().toString());
        OtpVerifyFragment overf = new OtpVerifyFragment();
        overf.flowType = "forget";
        // The submit card and spinner are reset after the replacement is requested, so they look
        // right if the user returns to this screen.
        AccountActivity.replaceFragment(fragment.activity, overf, "OtpVerifyFragment");
        fragment.binding.submitCard.setVisibility(View.VISIBLE);
        fragment.binding.loading.setVisibility(View.GONE);
    }
}

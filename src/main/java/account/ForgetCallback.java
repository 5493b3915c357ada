/*
 * Handles the reply to the phone-based OTP request sent for password recovery. On either outcome
 * it clears the activity's loading flag and shows the submit card again. On success it also stores
 * the phone number as the login id and moves to OTP verification in the "forget" flow.
 */
package account;

import android.view.View;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class ForgetCallback implements OnlineDAO.OtpCallback {
    public final ForgetPasswordFragment fragment;

    public ForgetCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(SimpleError simpleError) {
        // If the activity has been destroyed, the method returns before touching views that may no
        // longer be attached.
        if (fragment.activity.isDestroyed()) return;
        fragment.activity.isLoading = false;
        fragment.binding.submitCard.setVisibility(View.VISIBLE);
        fragment.binding.loading.setVisibility(View.GONE);
        new DialogHelper(fragment.binding.root, fragment.activity, fragment.session, fragment.rootConfig)
                .showMessage(fragment.appText.getError(), simpleError.getErrorMessage(), true);
    }

    @Override
    public void onSuccess(Bs5Response bs5Response) {
        if (fragment.activity.isDestroyed()) return;
        fragment.activity.isLoading = false;
        // The number is read again from the field and normalized the same way as when it was sent,
        // so the stored id matches what the server received.
        fragment.session.saveLoginId(AppUtil.normalizeDigits(fragment.binding.phone.getText().toString()));
        fragment.binding.submitCard.setVisibility(View.VISIBLE);
        fragment.binding.loading.setVisibility(View.GONE);
        AppUtil.showSnackbar(fragment.appConfig, fragment.activity, fragment.binding.root, bs5Response.getFa());
        // This local variable hides the field of the same name, so the replaceFragment call
        // reaches the host through this.fragment.
        OtpVerifyFragment fragment = new OtpVerifyFragment();
        fragment.flowType = "forget";
        AccountActivity.replaceFragment(this.fragment.activity, fragment, "OtpVerifyFragment");
    }
}

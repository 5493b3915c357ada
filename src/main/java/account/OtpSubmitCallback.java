/*
 * Handles the three outcomes of the code check sent by OtpVerifyFragment, reading and writing that
 * fragment's public views, session and config. Success stores the reply as the user JSON, reports
 * RESULT_OK, and either closes the activity or shows LogedInUserFragment. Failure and pending both
 * restore the submit button and hide the loader before showing a message or dialog. Each method
 * first returns if the activity is already destroyed.
 */
package account;

import android.app.Activity;
import android.view.View;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Reply to the code check of OtpVerifyFragment (login, sign-up or password reset): the raw body
 * is the login token. Code 26900 is the device limit, which offers the active sessions screen.
 */
public final class OtpSubmitCallback implements OnlineDAO.OtpVerifyCallback {
    public final OtpVerifyFragment fragment;

    public OtpSubmitCallback(OtpVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        if (fragment.activity.isDestroyed()) return;
        // Stored before the activity closes or the fragment is replaced.
        fragment.session.saveUserJson(result);
        fragment.activity.setResult(Activity.RESULT_OK);
        AppUtil.showSnackbar(fragment.appConfig, fragment.activity, fragment.binding.rootLayout, fragment.appText.getYouLoggedInSuccessfully());
        // Only "1" (after trimming) closes the activity; any other value stays and shows the
        // logged-in page.
        if (fragment.appConfig.getCloseAccountActivityAfterLogin().trim().equals("1")) {
            fragment.activity.finish();
        } else {
            AccountActivity.replaceFragment(fragment.activity, new LogedInUserFragment(), "LogedInUserFragment");
        }
    }

    @Override
    public void onFailure(SimpleError error) {
        if (fragment.activity.isDestroyed()) return;
        // Restoring the button lets the user correct the code and try again.
        fragment.binding.submitCard.setVisibility(View.VISIBLE);
        fragment.binding.loading.setVisibility(View.GONE);
        new DialogHelper(fragment.binding.rootLayout, fragment.activity, fragment.session, fragment.rootConfig).showMessage(fragment.appText.getError(), error.getErrorMessage(), true);
    }

    @Override
    public void onPending(Bs5Response result) {
        if (fragment.activity.isDestroyed()) return;
        fragment.binding.submitCard.setVisibility(View.VISIBLE);
        fragment.binding.loading.setVisibility(View.GONE);
        // The sessions from the reply are saved before the dialog appears.
        fragment.session.saveSessions(result.getData());
        // The server's text comes first, then the local hint on its own line.
        String message = result.getFa() + "\n" + fragment.appText.getPleaseRemoveAtLeastOneLoginSession();
        new DialogHelper(fragment.binding.rootLayout, fragment.activity, fragment.session, fragment.rootConfig).showDialog(false, fragment.appText.getDeviceLimitExceed(), message, fragment.appText.getSelectSession(), fragment.appText.getCancel(), "", new DialogHelper.DialogCallback() {
            @Override
            public void onPositive() {
                new IntentLauncher(fragment.binding.rootLayout, fragment.activity, fragment.session, fragment.rootConfig).launch("118", "");
            }

            // Cancel and dismiss do nothing; the form stays with its button visible.
            @Override
            public void onNegative() {
            }

            @Override
            public void onDismiss() {
            }
        });
    }
}

/*
 * Handles the signup reply for the register screen. Error codes 26314, 26315 and 26316 send the
 * user to the login screen with the login id and typed password filled in, and any other error
 * opens a dialog. On success it saves the returned user JSON and the login id, marks the activity
 * result OK, and then closes the activity or shows the logged-in screen, as the config decides.
 */
package account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.SimpleError;

public final class LoginCallback implements OnlineDAO.SignupCallback {
    public final AccountRegisterFragment host;

    public LoginCallback(AccountRegisterFragment host) {
        this.host = host;
    }

    @Override
    public void onSignupError(SimpleError simpleError) {
        if (host.accountActivity.isDestroyed()) return;
        host.binding.loading.setVisibility(View.GONE);
        host.binding.submitCard.setVisibility(View.VISIBLE);
        // For these three codes, control goes to LoginFragment instead of showing an error. Its
        // arguments carry the login type taken from loginId, the id itself and the typed password.
        if (simpleError.getErrorCode() == 26314 || simpleError.getErrorCode() == 26315 || simpleError.getErrorCode() == 26316) {
            Fragment fragment = new LoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", AppUtil.getLoginType(host.loginId));
            bundle.putString("value", host.loginId);
            bundle.putString("password", host.binding.password.getText().toString());
            fragment.setArguments(bundle);
            AccountActivity.replaceFragment(host.accountActivity, fragment, "LoginFragment");
        } else {
            new DialogHelper(host.binding.root, host.accountActivity, host.session, host.rootConfig).showMessage(host.appText.getError(), simpleError.getErrorMessage(), true);
        }
    }

    @Override
    public void onSignedUp(String s) {
        if (host.accountActivity.isDestroyed()) return;
        AppUtil.showSnackbar(host.appConfig, host.accountActivity, host.binding.root, host.appText.getYouRegisteredSuccessfully());
        // The session is updated before the result is set, so whichever screen comes next can read
        // the new user.
        host.session.saveUserJson(s);
        host.session.saveLoginId(host.loginId);
        host.accountActivity.setResult(Activity.RESULT_OK);
        host.binding.loading.setVisibility(View.GONE);
        host.binding.submitCard.setVisibility(View.VISIBLE);
        // The config value is trimmed first, so "1" with surrounding spaces also closes the
        // activity.
        if (host.appConfig.getCloseAccountActivityAfterLogin().trim().equals("1")) {
            // The 700 ms delay leaves the success snackbar on screen briefly. The destroyed check
            // is repeated inside because the activity may have gone during the wait.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (host.accountActivity.isDestroyed()) return;
                    host.accountActivity.finish();
                }
            }, 700);
        } else {
            // When the activity stays open, the register screen is swapped for the logged-in user
            // screen.
            AccountActivity.replaceFragment(host.accountActivity, new LogedInUserFragment(), "LogedInUserFragment");
        }
    }
}

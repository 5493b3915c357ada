/*
 * Receives the result of a login request for LoginFragment and turns it into screen changes on
 * that fragment. Each of the three outcomes returns early if the host activity is destroyed, then
 * puts the submit card back in place of the loading indicator. A plain failure re-enables the
 * form, clears the password and shows an error dialog, while one specific error code sends the
 * typed credentials on to registration instead. Success stores the user and either closes the
 * account screen or shows the logged-in view; a pending result stores the server's session data
 * and offers a session choice.
 */
package account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

import storage.SessionManager;

public final class LoginResultHandler implements OnlineDAO.OtpVerifyCallback {
    public final LoginFragment fragment;

    public LoginResultHandler(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        LoginFragment loginFragment = fragment;
        if (loginFragment.activity.isDestroyed()) {
            return;
        }
        loginFragment.binding.submitCard.setVisibility(View.VISIBLE);
        loginFragment.binding.loading.setVisibility(View.GONE);
        // Any other code is an ordinary failure: the form comes back editable with an empty
        // password so the user can retry.
        if (simpleError.getErrorCode().intValue() != 26311) {
            loginFragment.binding.registerNowText.setEnabled(true);
            loginFragment.binding.forgetPasswordText.setEnabled(true);
            loginFragment.binding.username.setEnabled(true);
            loginFragment.binding.password.setEnabled(true);
            loginFragment.binding.password.setText("");
            SessionManager sessionManager = loginFragment.configStore;
            RootConfig rootConfig = loginFragment.config;
            new DialogHelper(loginFragment.binding.rootLayout, loginFragment.activity, sessionManager, rootConfig).showMessage(loginFragment.appText.getError(), simpleError.getErrorMessage(), true);
            return;
        }
        // Error 26311 hands the entered credentials over to the registration form.
        AccountRegisterFragment accountRegisterFragment = new AccountRegisterFragment();
        // This branch leaves the password field untouched, so its typed text can still be copied
        // into the bundle; the inputs are not re-enabled because the fragment is replaced below.
        Bundle bundle = new Bundle();
        // The keys type, value, password and message carry the username's login type, the
        // username, the typed password and the server message to AccountRegisterFragment.
        bundle.putString("type", AppUtil.getLoginType(loginFragment.username));
        bundle.putString("value", loginFragment.username);
        bundle.putString("password", loginFragment.binding.password.getText().toString());
        bundle.putString("message", simpleError.getErrorMessage());
        accountRegisterFragment.setArguments(bundle);
        AccountActivity.replaceFragment(loginFragment.activity, accountRegisterFragment, "AccountRegisterFragment");
    }

    @Override
    public final void onSuccess(String userJson) {
        LoginFragment loginFragment = fragment;
        if (loginFragment.activity.isDestroyed()) {
            return;
        }
        loginFragment.binding.registerNowText.setEnabled(true);
        loginFragment.binding.forgetPasswordText.setEnabled(true);
        loginFragment.binding.username.setEnabled(true);
        loginFragment.binding.password.setEnabled(true);
        // The username is stored before the user JSON; both go to configStore, the same
        // SessionManager passed to the dialogs here.
        loginFragment.configStore.setUserName(loginFragment.username);
        loginFragment.binding.submitCard.setVisibility(View.VISIBLE);
        loginFragment.binding.loading.setVisibility(View.GONE);
        // RESULT_OK lets the activity that opened the account screen know a login happened.
        loginFragment.activity.setResult(Activity.RESULT_OK);
        loginFragment.configStore.saveUserJson(userJson);
        AppUtil.showSnackbar(loginFragment.appConfig, loginFragment.activity, loginFragment.binding.rootLayout, loginFragment.appText.getYouLoggedInSuccessfully());
        // The flag is trimmed first, so a value such as " 1 " still closes the activity; any other
        // value, including "0", keeps it open and shows LogedInUserFragment.
        if (loginFragment.appConfig.getCloseAccountActivityAfterLogin().trim().equals("1")) {
            // Finishing waits 700 ms, and the runnable re-checks isDestroyed because the activity
            // may have gone away during that delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LoginResultHandler loginResultHandler = LoginResultHandler.this;
                    if (loginResultHandler.fragment.activity.isDestroyed()) {
                        return;
                    }
                    loginResultHandler.fragment.activity.finish();
                }
            }, 700L);
        } else {
            AccountActivity.replaceFragment(loginFragment.activity, new LogedInUserFragment(), "LogedInUserFragment");
        }
    }

    @Override
    public final void onPending(Bs5Response bs5Response) {
        LoginFragment loginFragment = fragment;
        if (loginFragment.activity.isDestroyed()) {
            return;
        }
        loginFragment.binding.registerNowText.setEnabled(true);
        loginFragment.binding.forgetPasswordText.setEnabled(true);
        loginFragment.binding.username.setEnabled(true);
        loginFragment.binding.password.setEnabled(true);
        loginFragment.binding.submitCard.setVisibility(View.VISIBLE);
        loginFragment.binding.loading.setVisibility(View.GONE);
        // The session data from the response is saved before the dialog is shown, so it is already
        // stored whichever button is pressed.
        loginFragment.configStore.saveSessions(bs5Response.getData());
        // The dialog body is the server's message and the app's advice text on separate lines.
        String message = bs5Response.getFa() + "\n" + loginFragment.appText.getPleaseRemoveAtLeastOneLoginSession();
        SessionManager sessionManager = loginFragment.configStore;
        RootConfig rootConfig = loginFragment.config;
        new DialogHelper(loginFragment.binding.rootLayout, loginFragment.activity, sessionManager, rootConfig).showDialog(false, loginFragment.appText.getDeviceLimitExceed(), message, loginFragment.appText.getSelectSession(), loginFragment.appText.getCancel(), "", new DialogHelper.DialogCallback() {
            @Override
            public final void onNegative() {
            }

            // Only the positive button acts, launching code "118" through IntentLauncher; cancel
            // and dismiss leave the user on the login form, whose inputs were already re-enabled
            // above.
            @Override
            public final void onPositive() {
                LoginFragment owner = LoginResultHandler.this.fragment;
                RootConfig ownerConfig = owner.config;
                SessionManager ownerSession = owner.configStore;
                AccountActivity accountActivity = owner.activity;
                new IntentLauncher(owner.binding.rootLayout, accountActivity, ownerSession, ownerConfig).launch("118", "");
            }

            @Override
            public final void onDismiss() {
            }
        });
    }
}

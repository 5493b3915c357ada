package account;

import ir.almelix.mpapp.activities.AccountActivity;

import listeners.ClickAction;

/**
 * "Login" on the reset form: goes back to the login form.
 */
public final class LoginClickListener extends ClickAction {
    public final ForgetPasswordFragment fragment;

    public LoginClickListener(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        // A fresh LoginFragment has no arguments, so no id or password is carried over.
        AccountActivity.replaceFragment(fragment.activity, new LoginFragment(), "LoginFragment");
    }
}

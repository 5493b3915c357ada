/*
 * Through AccountActivity.replaceFragment it swaps in a new ForgetPasswordFragment tagged
 * "ForgetPasswordFragment", using the login fragment's activity, which must be set by the time of
 * the tap.
 */
package account;

import ir.almelix.mpapp.activities.AccountActivity;

import listeners.ClickAction;

/**
 * "Forgot password" on the login form: opens the reset form.
 */
public final class ForgetPasswordClickListener extends ClickAction {
    public final LoginFragment fragment;

    public ForgetPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        AccountActivity.replaceFragment(fragment.activity, new ForgetPasswordFragment(), "ForgetPasswordFragment");
    }
}

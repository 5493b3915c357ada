package account;

import ir.almelix.mpapp.activities.AccountActivity;

import listeners.ClickAction;

/**
 * "Register now" on the login form: opens the sign-up form.
 */
public final class RegisterClickListener extends ClickAction {
    public final LoginFragment fragment;

    public RegisterClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        // A fresh fragment has no arguments, so the sign-up form opens with no prefilled id,
        // password or message.
        AccountActivity.replaceFragment(fragment.activity, new AccountRegisterFragment(), "AccountRegisterFragment");
    }
}

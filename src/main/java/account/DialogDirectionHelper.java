package account;

/**
 * Posted when the login form was opened with an id (and password) carried over from sign-up:
 * sends that login, unless the activity is gone.
 */
public final class DialogDirectionHelper implements Runnable {
    public final LoginFragment fragment;

    public DialogDirectionHelper(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // This runs after a delay, so the activity may be gone by then. Clicking would then touch
        // dead views.
        if (fragment.activity.isDestroyed()) return;
        fragment.binding.submitCard.performClick();
    }
}

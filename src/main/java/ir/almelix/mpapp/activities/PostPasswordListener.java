package ir.almelix.mpapp.activities;

import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.NativeStringParser;

/**
 * Checks the password typed by the user against the correct one that the parser returns.
 */
public final class PostPasswordListener implements NativeStringParser.ResultCallback {

    public final PostPasswordAction host;

    public PostPasswordListener(PostPasswordAction host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String correctPassword) {
        String enteredPassword = host.activity.binding.passwordLayoutPasswordEt.getText().toString().trim();
        // The typed text is trimmed but the correct password is not, so spaces around the correct
        // value will make the check fail.
        if (correctPassword.equals(enteredPassword)) {

            AppUtil.hideKeyboard(host.activity.activity);

            // The key is the post id added to "post_password". Saving an empty string when the box
            // is unchecked clears any password remembered earlier.
            if (host.activity.binding.passwordLayoutRememberCheckbox.isChecked()) {
                host.activity.prefs.putString("post_password" + host.activity.post.getId(), correctPassword.trim());
            } else {
                host.activity.prefs.putString("post_password" + host.activity.post.getId(), "");
            }

            AppUtil.showSnackbar(host.activity.appConfig, host.activity.activity, host.activity.binding.coordinatorRoot, host.activity.appText.getCorrectPassword());

            host.activity.binding.passwordView.setVisibility(View.GONE);

            // The subscription check runs only after the password screen has been passed.
            host.activity.checkSubscriptionAccess();
        } else {
            AppUtil.showToast(host.activity.selfActivity, host.activity.appText.getWrongPassword());
            // The field is cleared after a wrong password so the user can type again.
            host.activity.binding.passwordLayoutPasswordEt.setText("");
        }
    }

    @Override
    public void onError(String message) {
    }
}

/*
 * Handles the back press on the account screen. While a load is in progress it shows a please-wait
 * snackbar and leaves the screen open; otherwise it finishes the screen.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

public final class AccountBackAction extends ClickAction {
    public final AccountActivity activity;

    public AccountBackAction(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.isLoading) {
            AppUtil.showSnackbar(activity.appConfig, activity.activity, activity.binding.rootLayout, activity.appText.getPleaseWait());
        } else {
            activity.finish();
        }
    }
}

package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

/**
 * Login prompt of the form orders screen: close finishes the activity, confirm launches intent
 * type "105" (login) with empty data.
 */
public final class FormOrdersListDialogCallback implements DialogHelper.DialogCallback {
    public final FormOrdersListActivity activity;

    public FormOrdersListDialogCallback(FormOrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
        // Declining closes the screen. onDismiss does nothing, so a plain dismiss leaves the
        // screen open.
        this.activity.finish();
    }

    @Override
    public final void onPositive() {
        // The activity is not finished here, so it stays beneath the launched screen.
        new IntentLauncher(this.activity.binding.mainLayout, this.activity.thisActivity, this.activity.sessionManager, this.activity.rootConfig).launch("105", "");
    }

    @Override
    public final void onDismiss() {
    }
}

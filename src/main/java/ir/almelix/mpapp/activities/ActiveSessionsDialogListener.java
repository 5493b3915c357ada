/*
 * Handles the buttons of a dialog shown by ActiveSessionsActivity. The negative button closes the
 * activity, the positive one starts action code 105 with empty data through IntentLauncher, and
 * dismissal does nothing.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class ActiveSessionsDialogListener implements DialogHelper.DialogCallback {

    public final ActiveSessionsActivity activity;

    public ActiveSessionsDialogListener(ActiveSessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
        this.activity.finish();
    }

    @Override
    public final void onPositive() {
        ActiveSessionsActivity activity = this.activity;
        // The activity is left open here; only the negative button finishes it.
        new IntentLauncher(activity.views.rootLayout, activity.hostActivity, activity.appStorage, activity.rootConfig).launch("105", "");
    }

    @Override
    public final void onDismiss() {
    }
}

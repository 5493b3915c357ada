/*
 * Handles the buttons of a dialog shown by FavoriteActivity. The negative button finishes the
 * activity, the positive one runs action code 105 with empty data through an IntentLauncher built
 * from the activity's root layout and session, and dismissal is ignored.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class FavoriteDialogListener implements DialogHelper.DialogCallback {

    public final FavoriteActivity activity;

    public FavoriteDialogListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
        this.activity.finish();
    }

    @Override
    public final void onPositive() {
        FavoriteActivity activity = this.activity;
        new IntentLauncher(activity.views.rootLayout, activity.activityRef, activity.session, activity.rootConfig).launch("105", "");
    }

    @Override
    public final void onDismiss() {
    }
}

/*
 * Click action that launches intent type "105" with empty data through an IntentLauncher anchored
 * on the main drawer layout. The comments login prompt makes the same launch.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;

import listeners.ClickAction;

public final class MainActivityLoginAction extends ClickAction {
    public final MainActivity activity;

    public MainActivityLoginAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        (new IntentLauncher(activity.binding.drawerLayout, activity.mainActivity, activity.userSession, activity.rootConfig)).launch("105", "");
    }
}

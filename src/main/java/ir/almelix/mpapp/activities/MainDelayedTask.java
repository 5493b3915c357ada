/*
 * Runs only while MainActivity is alive and holds a non-empty scheme intent type. It passes that
 * type and its data to IntentLauncher, with the drawer layout as the host view.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;

public final class MainDelayedTask implements Runnable {

    public final MainActivity activity;

    public MainDelayedTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (activity.mainActivity.isDestroyed() || activity.schemeIntentType.equals("")) {
            return;
        }
        new IntentLauncher(activity.binding.drawerLayout, activity.mainActivity, activity.userSession, activity.rootConfig).launch(activity.schemeIntentType, activity.schemeIntentData);
    }
}

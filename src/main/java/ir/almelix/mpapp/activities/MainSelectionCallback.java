/*
 * Receives a parsed value and launches, from the main screen, the target whose type is the goToId
 * given at construction, with the value as its data.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.libraries.NativeStringParser;

public final class MainSelectionCallback implements NativeStringParser.ResultCallback {
    public final MainActivity activity;
    public final String goToId;

    public MainSelectionCallback(MainActivity activity, String goToId) {
        this.activity = activity;
        this.goToId = goToId;
    }

    @Override
    public final void onSuccess(String value) {
        new IntentLauncher(activity.binding.drawerLayout, activity.mainActivity, activity.userSession, activity.rootConfig).launch(goToId, value);
    }

    /**
     * A parse error is ignored, so nothing opens.
     */
    @Override
    public final void onError(String errorMsg) {
    }
}

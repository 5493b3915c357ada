package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;
import listeners.ClickAction;

/**
 * Opens launch type "137" for one subscription, passing its id as text.
 */
public final class ActiveSubscribesLoadAction extends ClickAction {

    public final ActiveSubscribesActivity activity;
    public final int subscribeId;

    public ActiveSubscribesLoadAction(ActiveSubscribesActivity activity, int subscribeId) {
        this.activity = activity;
        this.subscribeId = subscribeId;
    }

    @Override
    public void onAction() {
        IntentLauncher intentLauncher = new IntentLauncher(activity.views.container, activity.selfActivity, activity.configRepository, activity.rootConfig);
        // The int id is turned into a String because launch takes string data.
        intentLauncher.launch("137", String.valueOf(subscribeId));
    }
}

/*
 * Hands a tap on a subscription plan's button to IntentLauncher with type "137" and the plan's id.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.SubscribesItem;

import listeners.ClickAction;

/**
 * Extra button of a subscription plan: opens the posts of that subscription ("137").
 */
public final class SubscribeItemAction extends ClickAction {
    public final SubscribesActivity activity;
    public final SubscribesItem subscribeItem;

    public SubscribeItemAction(SubscribesActivity activity, SubscribesItem subscribeItem) {
        this.activity = activity;
        this.subscribeItem = subscribeItem;
    }

    @Override
    public final void onAction() {
        // The id goes as text, so an id of 12 is passed as "12"; the launcher is built anew on
        // each tap from the screen's current root view, data store and config.
        new IntentLauncher(activity.views.root, activity, activity.appDataStore, activity.rootConfig).launch("137", String.valueOf(subscribeItem.getId()));
    }
}

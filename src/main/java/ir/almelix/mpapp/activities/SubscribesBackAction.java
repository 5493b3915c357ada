package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class SubscribesBackAction extends ClickAction {
    public final ActiveSubscribesActivity activity;

    public SubscribesBackAction(ActiveSubscribesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Closes the subscriptions screen when clicked.
        this.activity.finish();
    }
}

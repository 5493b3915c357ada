package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Close button for the active sessions list; finishes the screen with no check.
 */
public final class CloseSessionsAction extends ClickAction {
    public final ActiveSessionsActivity activity;

    public CloseSessionsAction(ActiveSessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}

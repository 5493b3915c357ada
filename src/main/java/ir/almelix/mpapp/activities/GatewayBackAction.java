package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Back icon of the gateway screen; handleBack keeps the page open while a request runs.
 */
public final class GatewayBackAction extends ClickAction {
    public final GatewayActivity activity;

    public GatewayBackAction(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // This calls handleBack rather than finish, so this icon cannot cut off a running request.
        activity.handleBack();
    }
}

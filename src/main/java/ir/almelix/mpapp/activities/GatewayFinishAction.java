package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class GatewayFinishAction extends ClickAction {
    public final GatewayActivity activity;

    public GatewayFinishAction(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // -1 equals Activity.RESULT_OK, so the caller sees success before the screen closes.
        activity.setResult(-1);
        activity.finish();
    }
}

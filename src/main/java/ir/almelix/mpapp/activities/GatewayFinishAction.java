/*
 * Ends the gateway screen with RESULT_OK. The result must be set before finish, because it is
 * handed back to the caller as the activity finishes.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import listeners.ClickAction;

public final class GatewayFinishAction extends ClickAction {
    public final GatewayActivity activity;

    public GatewayFinishAction(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The caller sees success before the screen closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

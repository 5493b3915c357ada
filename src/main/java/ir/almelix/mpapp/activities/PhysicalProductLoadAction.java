package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;
import listeners.ClickAction;

/**
 * Click action that opens launch type "128" with empty data, from the root layout.
 */
public final class PhysicalProductLoadAction extends ClickAction {

    public final PhysicalProductActivity activity;

    public PhysicalProductLoadAction(PhysicalProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        IntentLauncher intentLauncher = new IntentLauncher(activity.binding.rootLayout, activity.activity, activity.sessionManager, activity.rootConfig);
        // This target needs no extra data, so an empty string is passed.
        intentLauncher.launch("128", "");
    }
}

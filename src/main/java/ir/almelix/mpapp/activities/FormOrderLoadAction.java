package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;
import listeners.ClickAction;

public final class FormOrderLoadAction extends ClickAction {

    public final FormOrderActivity activity;
    public final String location;

    public FormOrderLoadAction(FormOrderActivity activity, String location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void onAction() {
        // A new launcher is built on every click so it picks up the activity's current session and
        // config.
        IntentLauncher intentLauncher = new IntentLauncher(activity.views.container, activity.context, activity.session, activity.rootConfig);
        // "120" is passed as the launch type and the location as its data.
        intentLauncher.launch("120", location);
    }
}

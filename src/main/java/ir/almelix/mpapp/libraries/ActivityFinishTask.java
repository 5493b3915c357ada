/*
 * Closes the hosting activity after launching action "126" with the given payload, using the
 * container, activity, session and config held by a DialogHelper.
 */
package ir.almelix.mpapp.libraries;

public final class ActivityFinishTask extends listeners.ClickAction {

    public final DialogHelper outerTask;
    public final String payload;

    public ActivityFinishTask(DialogHelper owner, String payload) {
        this.outerTask = owner;
        this.payload = payload;
    }

    @Override
    public void onAction() {
        // The launch comes first, and finish() then closes the same activity the launcher was
        // built with.
        new IntentLauncher(
                outerTask.container, outerTask.activity,
                outerTask.sessionManager, outerTask.rootConfig
        ).launch("126", payload);
        outerTask.activity.finish();
    }
}

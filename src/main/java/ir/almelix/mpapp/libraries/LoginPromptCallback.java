/*
 * Answers the login prompt that PollVoteClickTask shows when a signed-out user tries to vote. The
 * positive button launches the login action through the task's FormScreen, and the other two
 * callbacks do nothing.
 */
package ir.almelix.mpapp.libraries;

public final class LoginPromptCallback implements DialogHelper.DialogCallback {

    public final PollVoteClickTask outerTask;

    public LoginPromptCallback(PollVoteClickTask outerTask) {
        this.outerTask = outerTask;
    }

    @Override
    public void onNegative() {
        // no-op
    }

    /**
     * The login button launches action "105".
     */
    @Override
    public void onPositive() {
        // The launcher parts come from the FormScreen that owns the vote task, and the data
        // argument is left empty.
        new IntentLauncher(
                outerTask.owner.container,
                outerTask.owner.activity,
                outerTask.owner.sessionManager,
                outerTask.owner.rootConfig
        ).launch("105", "");
    }

    @Override
    public void onDismiss() {
        // no-op
    }
}

package ir.almelix.mpapp.libraries;

/**
 * Callback for the login-required prompt shown when voting while logged out.
 */
public final class LoginPromptCallback implements DialogHelper.DialogCallback {

    public final PollVoteClickTask outerTask;

    public LoginPromptCallback(PollVoteClickTask outerTask) {
        this.outerTask = outerTask;
    }

    @Override
    public void onPositive() {
        // no-op
    }

    /**
     * The negative choice launches action "105"; the dialog's button order decides which label
     * maps here.
     */
    @Override
    public void onNegative() {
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

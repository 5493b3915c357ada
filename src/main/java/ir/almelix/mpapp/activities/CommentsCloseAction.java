package ir.almelix.mpapp.activities;

/**
 * Back icon of the comments screen: closes it.
 */
public final class CommentsCloseAction extends listeners.ClickAction {
    public final CommentsActivity activity;

    public CommentsCloseAction(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // No result is set, so a caller waiting for one receives RESULT_CANCELED.
        this.activity.finish();
    }
}

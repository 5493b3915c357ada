package ir.almelix.mpapp.activities;

import android.os.Handler;

import listeners.ClickAction;

/**
 * Save button of the post quick menu. The settings are already stored by their listeners; this
 * closes the dialog and reopens the screen so they apply.
 */
public final class PostRefreshAction extends ClickAction {
    public final PostActivity activity;

    public PostRefreshAction(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PostActivity.dismissLoadingDialog(activity);
        // The reopen is posted so it runs after this click returns and the dismissal has gone
        // through.
        new Handler().post(new PostRefreshRunnable2(this));
    }
}

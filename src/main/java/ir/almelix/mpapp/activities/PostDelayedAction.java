/*
 * Click action for PostActivity: it dismisses the loading dialog, then, 300 ms later, runs
 * PostRefreshRunnable, which acts only if the activity still exists.
 */
package ir.almelix.mpapp.activities;

import android.os.Handler;

import listeners.ClickAction;

public final class PostDelayedAction extends ClickAction {
    public final PostActivity activity;

    public PostDelayedAction(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PostActivity.dismissLoadingDialog(this.activity);
        // A Handler built without a looper binds to the looper of the thread calling onAction, so
        // the runnable runs later on that same thread.
        new Handler().postDelayed(new PostRefreshRunnable(this), 300L);
    }
}

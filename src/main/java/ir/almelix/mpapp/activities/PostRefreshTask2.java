/*
 * Dismisses the post screen's loading dialog, then posts a PostDelayedRunnable 300 ms later on a
 * Handler bound to the calling thread's Looper.
 */
package ir.almelix.mpapp.activities;

import android.os.Handler;

import listeners.ClickAction;

public final class PostRefreshTask2 extends ClickAction {
    public final PostActivity activity;

    public PostRefreshTask2(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public final void onAction() {
        PostActivity.dismissLoadingDialog(this.activity);
        new Handler().postDelayed(new PostDelayedRunnable(this), 300L);
    }
}

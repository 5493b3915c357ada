package ir.almelix.mpapp.activities;

import android.view.View;

/**
 * Last step of the gate chain: shows the whole post with its likes, comments and the jump to the
 * next and previous posts.
 */
public final class OpenPostRunnable implements Runnable {
    public final PostActivity activity;

    public OpenPostRunnable(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs after the gate chain and may fire once the screen is closed, so a destroyed
        // activity's views are not touched.
        if (activity.isDestroyed()) return;
        activity.binding.loadingView.setVisibility(View.GONE);
        activity.binding.actionbar.setVisibility(View.VISIBLE);
        // The body is rendered before likes, views, dates and comments are set up, and the jump to
        // the next post comes last.
        activity.renderPostJson(activity.post.getData());
        activity.setupLikesViewsDates();
        activity.setupComments();
        PostActivity.setupJumpToNext(activity);
    }
}

/*
 * Does the same computation as the row action. Unless the activity is destroyed, it takes the row
 * view's top minus a third of the screen height in pixels and passes that to the post scroll
 * view's q method.
 */
package ir.almelix.mpapp.activities;

import android.content.res.Resources;

import ir.almelix.mpapp.models.postrow.PostRowModel;

public final class ScrollToPostRowTask implements Runnable {
    public final PostActivity activity;
    public final PostRowModel postRow;

    public ScrollToPostRowTask(PostActivity activity, PostRowModel postRow) {
        this.activity = activity;
        this.postRow = postRow;
    }

    @Override
    public void run() {
        if (activity.activity.isDestroyed()) return;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Leave the row a third of the screen below the top edge
        int offset = screenHeight / 3;
        // A row near the top gives a negative target; for example, top 300 on a 1920-pixel display
        // gives -340.
        int scrollTo = postRow.getView().getTop() - offset;
        activity.binding.postContainerScrollview.q(scrollTo);
    }
}

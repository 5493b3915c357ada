/*
 * Unless the activity is already destroyed, computes a target for the post scroll view and passes
 * it to the view's q method. The target is the row view's top minus a third of the screen height
 * in pixels.
 */
package ir.almelix.mpapp.activities;

import android.content.res.Resources;

import ir.almelix.mpapp.models.postrow.PostRowModel;

public final class ScrollToPostRowAction implements Runnable {
    public final PostActivity activity;
    public final PostRowModel postRow;

    public ScrollToPostRowAction(PostActivity activity, PostRowModel postRow) {
        this.activity = activity;
        this.postRow = postRow;
    }

    @Override
    public void run() {
        if (!this.activity.activity.isDestroyed()) {
            // Leave the row a third of the screen below the top edge
            int offset = Resources.getSystem().getDisplayMetrics().heightPixels / 3;
            // For example, a 1920-pixel-high display gives an offset of 640, so a row whose top is
            // at 2000 gives a target of 1360.
            int targetScrollPos = this.postRow.getView().getTop() - offset;
            this.activity.binding.postContainerScrollview.q(targetScrollPos);
        }
    }
}

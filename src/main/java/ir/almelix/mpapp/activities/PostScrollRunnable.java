/*
 * Computes a scroll position that puts a given line of a text view inside a post row about a third
 * of the screen height below the top, and passes it to the post scroll view's q.
 */
package ir.almelix.mpapp.activities;

import android.content.res.Resources;
import android.widget.TextView;

import ir.almelix.mpapp.models.postrow.PostRowModel;

public final class PostScrollRunnable implements Runnable{

    public final PostActivity activity;
    public final PostRowModel postRow;
    public final TextView textView;
    public final int lineOffset;

    public PostScrollRunnable(PostActivity activity, PostRowModel postRow, TextView textView, int lineOffset) {
        this.activity = activity;
        this.postRow = postRow;
        this.textView = textView;
        this.lineOffset = lineOffset;
    }

    @Override
    public final void run() {
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // calculate target tView y pos
        int targetYPos = postRow.getView().getTop() - screenHeight / 3;
        // calculate current target line y pos
        int lineYPos = textView.getLayout().getLineTop(lineOffset);
        // scroll to target line
        activity.binding.postContainerScrollview.q(targetYPos + lineYPos);
    }
}

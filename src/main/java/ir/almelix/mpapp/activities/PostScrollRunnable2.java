/*
 * Runnable that scrolls the post container so that a given row is placed a third of the display
 * height below the top.
 */
package ir.almelix.mpapp.activities;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.almelix.mpapp.models.postrow.PostRowModel;

public final class PostScrollRunnable2 implements Runnable {
    public final PostActivity activity;
    public final PostRowModel row;
    public final TextView textView;

    public PostScrollRunnable2(PostActivity activity, PostRowModel row, TextView textView) {
        this.activity = activity;
        this.row = row;
        this.textView = textView;
    }

    @Override
    public final void run() {
        int h = Resources.getSystem().getDisplayMetrics().heightPixels / 3;
        // The target is the row's top, minus a third of the display height, plus the top of the
        // text view's parent. For example, row top 2000, display height 1800 and parent top 50
        // give 2000 - 600 + 50 = 1450.
        int topOfElement = row.getView().getTop() - h;
        int textViewTop = ((ViewGroup) textView.getParent()).getTop();
        activity.binding.postContainerScrollview.q(topOfElement + textViewTop);
    }
}

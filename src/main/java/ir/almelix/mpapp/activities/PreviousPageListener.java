/*
 * Click handler that moves the find-in-page position pageNumber back one, wrapping to loadCount.
 * It then shows the position as "current/total" and scrolls to that match using pendingData.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

public final class PreviousPageListener implements View.OnClickListener {
    public final PostActivity activity;

    public PreviousPageListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public final void onClick(View view) {
        final PostActivity postActivity = this.activity;
        // The decrement writes pageNumber first: at 1 with loadCount 5 it reaches 0 and is reset
        // to 5, shown as "5/5".
        int i = --postActivity.pageNumber;
        // Wrap around to the last page
        if (i < 1) {
            postActivity.pageNumber = postActivity.loadCount;
        }
        PostActivity postActivity2 = this.activity;
        postActivity2.binding.findInPageResult.setText(postActivity2.pageNumber + "/" + postActivity2.loadCount);
        PostActivity postActivity3 = this.activity;
        PostActivity.scrollToMatch(postActivity3, postActivity3.pageNumber, postActivity3.pendingData);
    }
}

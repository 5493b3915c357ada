/*
 * Steps to the next find-in-page match in PostActivity, shows its position as "n/total" and
 * scrolls to it.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

public final class PostPageClickListener
implements View.OnClickListener {
    public final PostActivity activity;

    public PostPageClickListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public final void onClick(View view) {
        PostActivity postActivity = this.activity;
        postActivity.pageNumber = 1 + postActivity.pageNumber;
        // Wraps around after the last match. With loadCount 3, page 3 becomes 4, which exceeds 3,
        // so it returns to 1 and shows "1/3".
        if (postActivity.pageNumber > this.activity.loadCount) {
            this.activity.pageNumber = 1;
        }
        this.activity.binding.findInPageResult.setText(this.activity.pageNumber + "/" + this.activity.loadCount);
        PostActivity.scrollToMatch(this.activity, this.activity.pageNumber, this.activity.pendingData);
    }
}

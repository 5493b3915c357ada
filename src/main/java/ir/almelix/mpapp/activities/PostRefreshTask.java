/*
 * Click action that passes its PostActivity to the static PostActivity.showRewardedAd.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class PostRefreshTask extends ClickAction {

    public final PostActivity activity;

    public PostRefreshTask(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PostActivity.showRewardedAd(this.activity);
    }
}

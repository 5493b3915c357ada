/*
 * Click action that closes the post screen by finishing PostActivity.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class PostBackAction extends ClickAction {
    public final PostActivity activity;

    public PostBackAction(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        this.activity.finish();
    }
}

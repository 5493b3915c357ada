/*
 * Click action that empties the find-in-page text field of the owning PostActivity and leaves the
 * bar's visibility as it is.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class PostClearAction
extends ClickAction {
    public final PostActivity activity;

    public PostClearAction(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public final void onAction() {
        this.activity.binding.findInPageEt.setText((CharSequence)"");
    }
}

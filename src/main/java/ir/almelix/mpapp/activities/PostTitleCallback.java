/*
 * Sets the post screen's action-bar title from a background task result, which must be an Integer
 * indexing titles.
 */
package ir.almelix.mpapp.activities;

import java.util.ArrayList;

import ir.almelix.mpapp.libraries.TaskRunner;

public final class PostTitleCallback implements TaskRunner.TaskCallback {
    public final PostActivity activity;
    public final ArrayList titles;

    public PostTitleCallback(PostActivity postActivity, ArrayList titles) {
        this.activity = postActivity;
        this.titles = titles;
    }

    @Override
    public final void onSuccess(Object titleIndex) {
        // A non-Integer result fails the cast, and an index outside titles throws, for example 3
        // with three entries.
        this.activity.binding.actionbarTitle.setText((CharSequence) this.titles.get(((Integer) titleIndex).intValue()));
    }

    @Override
    public final void onError(String message) {
        this.activity.binding.actionbarTitle.setText("Error Reading Data From Server");
    }
}

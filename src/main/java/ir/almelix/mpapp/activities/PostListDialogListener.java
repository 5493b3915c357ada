/*
 * Dialog callback for PostListByTypeActivity in which only the positive button acts, by sending a
 * back press to the activity; the negative button and dismissal do nothing.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

public final class PostListDialogListener implements DialogHelper.DialogCallback {
    public final PostListByTypeActivity activity;

    public PostListDialogListener(PostListByTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {}

    @Override
    public void onPositive() {
        activity.self.onBackPressed();
    }

    @Override
    public void onDismiss() {}
}

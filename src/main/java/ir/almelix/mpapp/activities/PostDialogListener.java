/*
 * Dialog callback for the post screen: the positive choice finishes the post activity, while
 * negative and dismiss leave it open and do nothing.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

public final class PostDialogListener implements DialogHelper.DialogCallback {
    public final PostActivity activity;

    public PostDialogListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public final void onPositive() {
        this.activity.finish();
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onDismiss() {
    }
}

/*
 * Closes the post's menu dialog and hands a plain-text share to the system chooser. The title is
 * the subject, and the body is the title, a blank line and the trimmed accumulated text.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import listeners.ClickAction;

/**
 * Shares the post's title and text through the system share sheet.
 */
public final class PostShareAction extends ClickAction {
    public final PostActivity activity;

    public PostShareAction(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PostActivity.dismissLoadingDialog(activity);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.post.getTitle());
        // For title "A" and text " b " the body is "A\n\nb".
        intent.putExtra(Intent.EXTRA_TEXT, activity.post.getTitle() + "\n\n" + activity.accumulatedText.trim());
        activity.startActivity(Intent.createChooser(intent, activity.appText.getShare()));
    }
}

/*
 * Click action that trims the post's password-protected value and passes it to the string parser's
 * decryptAsync, with a PostPasswordListener holding this action for the result.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class PostPasswordAction extends ClickAction {
    public final PostActivity activity;

    public PostPasswordAction(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PostActivity activity = this.activity;
        activity.stringParser.decryptAsync(
                activity.post.getPasswordProtected().trim(),
                new PostPasswordListener(this)
        );
    }
}

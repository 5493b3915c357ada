package ir.almelix.mpapp.activities;

import actions.ClickAction;

/**
 * Opens the comment box with an empty input and brings up the keyboard.
 */
public final class CommentFocusAction extends ClickAction
{
    public final PostActivity activity;

    public CommentFocusAction(PostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void execute()
    {
        PostActivity.dismissDialog(activity);
        activity.binding.commentLayout.setVisibility(android.view.View.VISIBLE);
        activity.binding.commentInput.setText("");
        activity.binding.commentInput.requestFocus();
        // The keyboard is shown after a short delay so the input has focus first.
        activity.binding.commentInput.postDelayed(new PostShowKeyboardRunnable(this),200L);
    }
}

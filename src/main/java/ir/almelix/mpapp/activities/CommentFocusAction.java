/*
 * Shows the find-in-page bar: it clears any loading dialog and the old search text, reveals the
 * layout, focuses the field and then raises the keyboard.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class CommentFocusAction extends ClickAction
{
    public final PostActivity activity;

    public CommentFocusAction(PostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        PostActivity.dismissLoadingDialog(activity);
        activity.binding.findInPageEt.setText("");
        activity.binding.findInPageLayout.setVisibility(android.view.View.VISIBLE);
        activity.binding.findInPageEt.requestFocus();
        // The keyboard runnable is posted 200 ms later, so it runs after the field has just been
        // made visible and focused.
        activity.binding.findInPageEt.postDelayed(new app.ui.ShowKeyboardRunnable(activity.binding.findInPageEt),200L);
    }
}

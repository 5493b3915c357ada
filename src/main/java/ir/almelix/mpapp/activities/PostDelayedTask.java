/*
 * Click action that posts a HideKeyboardRunnable, built around this task, on PostActivity's
 * coordinator root view to run after a 200 ms delay.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class PostDelayedTask extends ClickAction {

    public final PostActivity activity;

    public PostDelayedTask(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PostActivity activity = this.activity;
        activity.binding.coordinatorRoot.postDelayed(new HideKeyboardRunnable(this), 200L);
    }
}

/*
 * Reaches the post activity through the task that posted it and, unless that activity is
 * destroyed, calls e(0) then q(0) on its scroll view.
 */
package ir.almelix.mpapp.activities;

public final class PostDelayedRunnable implements Runnable {
    public final PostRefreshTask2 task;

    public PostDelayedRunnable(PostRefreshTask2 task2) {
        this.task = task2;
    }

    @Override
    public final void run() {
        PostActivity activity = this.task.activity;
        if (!activity.selfActivity.isDestroyed()) {
            activity.binding.postContainerScrollview.e(0);
            activity.binding.postContainerScrollview.q(0);
        }
    }
}

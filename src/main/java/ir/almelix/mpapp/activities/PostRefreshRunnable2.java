/*
 * A Runnable that calls PostActivity.runDelayed for the holder's activity, but only if that
 * activity has not been destroyed by the time it runs.
 */
package ir.almelix.mpapp.activities;

public final class PostRefreshRunnable2 implements Runnable {
    public final PostRefreshAction holder;

    public PostRefreshRunnable2(PostRefreshAction holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (!holder.activity.activity.isDestroyed()) {
            PostActivity.runDelayed(holder.activity);
        }
    }
}

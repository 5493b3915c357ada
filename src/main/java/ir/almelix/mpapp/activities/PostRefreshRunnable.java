/*
 * Delayed step queued by PostDelayedAction; it touches the post scroll view only if PostActivity
 * is still alive when the 300 ms delay ends.
 */
package ir.almelix.mpapp.activities;

public final class PostRefreshRunnable implements Runnable {
    public final PostDelayedAction owner;

    public PostRefreshRunnable(PostDelayedAction owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!this.owner.activity.activity.isDestroyed()) {
            // 130 is View.FOCUS_DOWN
            this.owner.activity.binding.postContainerScrollview.f(130);
        }
    }
}

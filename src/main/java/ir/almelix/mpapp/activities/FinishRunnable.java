/*
 * Runnable that finishes the GatewayActivity's context activity when run, skipping the call if it
 * is already destroyed.
 */
package ir.almelix.mpapp.activities;

public final class FinishRunnable implements Runnable {
    public final GatewayActivity activity;

    public FinishRunnable(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.activity.context.isDestroyed()) {
            this.activity.context.finish();
        }
    }
}

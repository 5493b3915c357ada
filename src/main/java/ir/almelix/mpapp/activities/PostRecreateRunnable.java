package ir.almelix.mpapp.activities;

public final class PostRecreateRunnable implements Runnable {

    public final PostActivity activity;

    public PostRecreateRunnable(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // full refresh and recreate activity
        if (!activity.activity.isDestroyed()) {
            // The recreating flag is set before recreate() so the new instance can tell it came
            // from a refresh.
            activity.prefs.setRecreating(true);
            activity.activity.recreate();
        }
    }
}

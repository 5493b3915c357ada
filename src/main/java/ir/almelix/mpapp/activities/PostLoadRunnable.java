/*
 * A Runnable that, when run, calls PostActivity.scrollToMatch with the stored activity, the fixed
 * value 1 and the stored code.
 */
package ir.almelix.mpapp.activities;

public final class PostLoadRunnable implements Runnable {
    public final PostActivity activity;
    public final String code;

    public PostLoadRunnable(PostActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        PostActivity.scrollToMatch(this.activity, 1, this.code);
    }
}

/*
 * Toggles the stream screen between portrait and landscape by requesting the opposite of what
 * isLandscape says. This action reads the flag but never writes it, so a repeat tap requests the
 * same orientation unless other code updates the flag.
 */
package ir.almelix.mpapp.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;

import listeners.ClickAction;

public final class VideoOrientationAction extends ClickAction {
    public final VideoAparatStreamActivity activity;

    public VideoOrientationAction(VideoAparatStreamActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onAction() {
        if (activity.isLandscape) {
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}

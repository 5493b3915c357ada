/*
 * Click listener that flips VideoStreamActivity between portrait and landscape by requesting the
 * opposite of the current configuration's orientation.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

public final class OrientationToggleListener implements View.OnClickListener {

    public final VideoStreamActivity activity;

    public OrientationToggleListener(VideoStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int initialState = VideoStreamActivity.INITIAL_STATE;
        VideoStreamActivity activity = this.activity;
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. The requested values 0 and 1 are
        // SCREEN_ORIENTATION_LANDSCAPE and SCREEN_ORIENTATION_PORTRAIT, so any state other than
        // portrait switches to portrait.
        if (activity.getResources().getConfiguration().orientation == 1) {
            activity.setRequestedOrientation(0);
        } else {
            activity.setRequestedOrientation(1);
        }
    }
}

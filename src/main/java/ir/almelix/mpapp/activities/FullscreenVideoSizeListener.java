package ir.almelix.mpapp.activities;

import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import media.VideoDimensions;

/**
 * While a video is full screen, its player keeps filling the screen whatever size the video
 * reports.
 */
public final class FullscreenVideoSizeListener implements com.google.android.exoplayer2.w_2.c_2 {
    public final StyledPlayerView playerView;

    public FullscreenVideoSizeListener(StyledPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void b(VideoDimensions size) {
        // Sizes with a zero or negative side are ignored, as inline.
        if (size.width <= 0 || size.height <= 0) {
            return;
        }
        // -1 is MATCH_PARENT on both sides, so the video's own size is never used. These are
        // LinearLayout params, so the player's parent must be a LinearLayout.
        playerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        playerView.requestLayout();
    }
}

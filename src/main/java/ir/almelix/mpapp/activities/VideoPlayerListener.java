package ir.almelix.mpapp.activities;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.postitems.VideoVal;
import media.VideoDimensions;

public final class VideoPlayerListener implements com.google.android.exoplayer2.w_2.c_2 {
    public final MainActivity activity;
    public final VideoVal video;
    public final StyledPlayerView playerView;
    public final CardView cardView;
    public final com.google.android.exoplayer2.j_2 player;
    public final int index;

    public VideoPlayerListener(MainActivity activity, VideoVal video, StyledPlayerView playerView, CardView cardView, com.google.android.exoplayer2.k_2 player, int index) {
        this.activity = activity;
        this.video = video;
        this.playerView = playerView;
        this.cardView = cardView;
        this.player = player;
        this.index = index;
    }

    @Override
    public void H(int videoState) {
        // 3: ready to play
        if (videoState == 3) {
            player.pause();
        }
    }

    @Override
    public void b(VideoDimensions v) {
        // A zero width or height is skipped, which also keeps the ratio from dividing by zero.
        if (v.width > 0 && v.height > 0) {
            // fit the video to the screen width minus margins, at least 190dp high
            float videoAR = (float) v.height / (float) v.width;
            int videoWidth = activity.mainActivity.getResources().getDisplayMetrics().widthPixels;
            int videoHeight = (int) ((videoWidth - AppUtil.dpToPx(video.getMargin()) * 2) * videoAR);
            // Short results, such as very wide videos, are raised to 190dp converted to pixels.
            videoHeight = Math.max(videoHeight, AppUtil.dpToPx(190));
            ViewGroup.LayoutParams lp = playerView.getLayoutParams();
            ViewGroup.LayoutParams cardLp = cardView.getLayoutParams();
            lp.height = videoHeight;
            // Only the height comes from the ratio, while the width fills the parent; the card
            // gets the same height so it wraps the player exactly.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            cardLp.height = videoHeight;
            cardLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(lp);
            cardView.setLayoutParams(cardLp);
            playerView.requestLayout();
            playerView.invalidate();
        }
    }

    @Override
    public void a0(int playbackState, boolean playWhenReady) {
        if (playbackState == 3 && playWhenReady) {
            activity.currentVideoIndex = index;
            activity.onVideoStarted();
            // The index is read back after onVideoStarted, so the loop spares whatever index the
            // field holds at that point.
            int currentIndex = activity.currentVideoIndex;
            // only one video plays at a time
            for (int i = 0; i < activity.videoPlayers.size(); i++) {
                if (i != currentIndex) {
                    activity.videoPlayers.get(i).pause();
                }
            }
        }
    }
}

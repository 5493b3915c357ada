/*
 * Holds an ExoPlayer StyledPlayerView and the layout around it, both passed in by the caller,
 * since there is no inflate method here.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoPlayerBinding {
    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final LinearLayout rootLayout;

    // rootView is accepted but not stored
    public VideoPlayerBinding(@NonNull LinearLayout rootView,
            @NonNull StyledPlayerView playerView, @NonNull LinearLayout rootLayout) {
        this.playerView = playerView;
        this.rootLayout = rootLayout;
    }

}

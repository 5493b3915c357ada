// Stand-in for ExoPlayer 2's StyledPlayerControlView: shows the app's control layout
// (exo_styled_player_control_view, where the app has one) and plays or pauses its player on a tap.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.w_2;

public class StyledPlayerControlView extends FrameLayout {
    public w_2 player;
    public int showTimeoutMs = 5000;

    public StyledPlayerControlView(Context context) {
        this(context, null);
    }

    public StyledPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = context.getResources().getIdentifier("exo_styled_player_control_view", "layout", context.getPackageName());
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
        }
        // Any tap toggles playback; ExoPlayer's view needs its play button.
        setOnClickListener(v -> {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
            }
        });
    }

    public void setPlayer(w_2 player) {
        this.player = player;
    }
}

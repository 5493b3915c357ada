// Stand-in for ExoPlayer 2's StyledPlayerView: a frame holding the controller (id exo_controller) and the
// player it controls; it draws no video, since the stand-in player decodes none.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.R;
import com.google.android.exoplayer2.w_2;

public class StyledPlayerView extends FrameLayout {
    public final StyledPlayerControlView controller;
    public w_2 player;
    public boolean controllerAutoShow = true;
    public int resizeMode;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new StyledPlayerControlView(context);
        controller.setId(R.id.exo_controller);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(w_2 player) {
        this.player = player;
        controller.setPlayer(player);
    }

    public void setControllerShowTimeoutMs(int timeoutMs) {
        // Stored only; nothing here hides the controller after this time, unlike ExoPlayer.
        controller.showTimeoutMs = timeoutMs;
    }

    public void setControllerAutoShow(boolean autoShow) {
        controllerAutoShow = autoShow;
    }

    public void setResizeMode(int mode) {
        resizeMode = mode;
    }

    // whether the controller is shown
    public boolean e() {
        return controller.getVisibility() == View.VISIBLE;
    }

    // shows (true) or hides the controller
    public void f(boolean show) {
        controller.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

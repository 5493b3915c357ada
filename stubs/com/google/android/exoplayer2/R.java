// Stand-in for ExoPlayer 2's resource ids: the player view's controller.
package com.google.android.exoplayer2;

public final class R {
    public static final class id {
        public static final int exo_controller = 0x7f7e0001;
    }
}

// Stand-in for the ExoPlayer 2 UI's notification icons, served by the framework's media icons.
package com.google.android.exoplayer2.ui;

public final class R {
    public static final class drawable {
        public static final int exo_notification_small_icon = android.R.drawable.ic_media_play;
        public static final int exo_notification_play = android.R.drawable.ic_media_play;
        public static final int exo_notification_pause = android.R.drawable.ic_media_pause;
        public static final int exo_notification_stop = android.R.drawable.ic_delete;
        public static final int exo_notification_rewind = android.R.drawable.ic_media_rew;
        public static final int exo_notification_fastforward = android.R.drawable.ic_media_ff;
        public static final int exo_notification_previous = android.R.drawable.ic_media_previous;
        public static final int exo_notification_next = android.R.drawable.ic_media_next;
    }
}

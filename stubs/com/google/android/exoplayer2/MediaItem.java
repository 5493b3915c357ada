// Stand-in for ExoPlayer 2's MediaItem as rebuilt from a Bundle: its id and live configuration.
package com.google.android.exoplayer2;

import android.os.Bundle;

public final class MediaItem implements Bundleable {
    public static final MediaItem EMPTY = new MediaItem("", null);
    public static final Bundleable.Creator<MediaItem> CREATOR = bundle -> {
        Bundle live = bundle.getBundle("1");
        // A missing live bundle gives null here, where ExoPlayer gives LiveConfiguration.UNSET;
        // metadata and clipping entries are not read.
        return new MediaItem(bundle.getString("0", ""), live != null ? LiveConfiguration.CREATOR.fromBundle(live) : null);
    };

    public final String mediaId;
    public final LiveConfiguration liveConfiguration;

    public MediaItem(String mediaId, LiveConfiguration liveConfiguration) {
        this.mediaId = mediaId;
        this.liveConfiguration = liveConfiguration;
    }

    public static final class LiveConfiguration implements Bundleable {
        public static final String g = "0";
        public static final String h = "1";
        public static final String i = "2";
        public static final String j = "3";
        public static final String k = "4";
        public static final Bundleable.Creator<LiveConfiguration> CREATOR = bundle -> new LiveConfiguration(
                bundle.getLong(g, -9223372036854775807L), bundle.getLong(h, -9223372036854775807L),
                bundle.getLong(i, -9223372036854775807L), bundle.getFloat(j, -3.4028235E38F), bundle.getFloat(k, -3.4028235E38F));

        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }
    }
}

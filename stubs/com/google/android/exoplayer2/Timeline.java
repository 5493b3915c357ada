// Stand-in for ExoPlayer 2's Timeline: only its Window, with the bundle keys and set(..).
package com.google.android.exoplayer2;

public abstract class Timeline {
    public static final class Window implements Bundleable {
        public static final Object FAKE_WINDOW_UID = new Object();
        public static final String FIELD_MEDIA_ITEM = "1";
        public static final String FIELD_PRESENTATION_START_TIME_MS = "2";
        public static final String FIELD_WINDOW_START_TIME_MS = "3";
        public static final String FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS = "4";
        public static final String FIELD_IS_SEEKABLE = "5";
        public static final String FIELD_IS_DYNAMIC = "6";
        public static final String FIELD_LIVE_CONFIGURATION = "7";
        public static final String FIELD_IS_PLACEHOLDER = "8";
        public static final String FIELD_DEFAULT_POSITION_US = "9";
        public static final String FIELD_DURATION_US = "a";
        public static final String FIELD_FIRST_PERIOD_INDEX = "b";
        public static final String FIELD_LAST_PERIOD_INDEX = "c";
        public static final String FIELD_POSITION_IN_FIRST_PERIOD_US = "d";

        public Object uid;
        public MediaItem mediaItem;
        public Object manifest;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public long elapsedRealtimeEpochOffsetMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public MediaItem.LiveConfiguration liveConfiguration;
        public boolean isPlaceholder;
        public long defaultPositionUs;
        public long durationUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;

        public Window set(Object uid, MediaItem mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, MediaItem.LiveConfiguration liveConfiguration,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.uid = uid;
            // A null item stays null here; ExoPlayer puts its placeholder media item in its place.
            this.mediaItem = mediaItem;
            this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            // No isLive flag is set from this, unlike ExoPlayer's set.
            this.liveConfiguration = liveConfiguration;
            this.isPlaceholder = false;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }
    }
}

/*
 * Rebuilds an ExoPlayer Timeline.Window from a Bundle, reading each Window field key and using a
 * default when a key is absent. It also offers a static helper that sets an ImageView to the icon
 * for the configured currency symbol. The two members share no state.
 */
package ir.almelix.mpapp.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

public final class PlaybackStateRestorer implements Bundleable.Creator {

    public static void setCurrencyIcon(AppConfig appConfig, ImageView imageView) {
        imageView.setImageResource(AppUtil.getCurrencyIconRes(appConfig.getCurrencySymbol()));
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Bundle mediaItemBundle = bundle.getBundle(Timeline.Window.FIELD_MEDIA_ITEM);
        // A missing media item becomes MediaItem.EMPTY rather than null.
        MediaItem mediaItem = mediaItemBundle != null ? MediaItem.CREATOR.fromBundle(mediaItemBundle) : MediaItem.EMPTY;
        // -9223372036854775807L is ExoPlayer's C.TIME_UNSET, the default for the three timestamps
        // and the duration.
        long presentationStartTimeMs = bundle.getLong(Timeline.Window.FIELD_PRESENTATION_START_TIME_MS, -9223372036854775807L);
        long windowStartTimeMs = bundle.getLong(Timeline.Window.FIELD_WINDOW_START_TIME_MS, -9223372036854775807L);
        long elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS, -9223372036854775807L);
        boolean isSeekable = bundle.getBoolean(Timeline.Window.FIELD_IS_SEEKABLE, false);
        boolean isDynamic = bundle.getBoolean(Timeline.Window.FIELD_IS_DYNAMIC, false);
        Bundle liveConfigurationBundle = bundle.getBundle(Timeline.Window.FIELD_LIVE_CONFIGURATION);
        // Without a stored live configuration, the window is restored with none.
        MediaItem.LiveConfiguration liveConfiguration = liveConfigurationBundle != null ? MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle) : null;
        boolean isPlaceholder = bundle.getBoolean(Timeline.Window.FIELD_IS_PLACEHOLDER, false);
        long defaultPositionUs = bundle.getLong(Timeline.Window.FIELD_DEFAULT_POSITION_US, 0);
        long durationUs = bundle.getLong(Timeline.Window.FIELD_DURATION_US, -9223372036854775807L);
        int firstPeriodIndex = bundle.getInt(Timeline.Window.FIELD_FIRST_PERIOD_INDEX, 0);
        int lastPeriodIndex = bundle.getInt(Timeline.Window.FIELD_LAST_PERIOD_INDEX, 0);
        long positionInFirstPeriodUs = bundle.getLong(Timeline.Window.FIELD_POSITION_IN_FIRST_PERIOD_US, 0);
        Timeline.Window window = new Timeline.Window();
        // The window gets the fixed FAKE_WINDOW_UID and a null manifest, because neither value is
        // read from the bundle.
        window.set(Timeline.Window.FAKE_WINDOW_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
        // set takes no placeholder flag, so the flag is assigned afterwards.
        window.isPlaceholder = isPlaceholder;
        return window;
    }
}

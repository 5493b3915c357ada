// Stand-in for ExoPlayer 2's AnalyticsListener and its EventTime (the player's analytics callbacks).
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}

// Stand-in for ExoPlayer 2's AnalyticsListener (renamed): only its EventTime, the time of a playback event.
package analytics;

public interface PlaybackListener {
    final class EventInfo {
        public final long realtimeMs;

        public EventInfo(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}

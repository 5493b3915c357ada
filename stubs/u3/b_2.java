// Stand-in for ExoPlayer 2's AnalyticsListener (obfuscated name) and its EventTime a_2.
package u3;

public interface b_2 {
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}

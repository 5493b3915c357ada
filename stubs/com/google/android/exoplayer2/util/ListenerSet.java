// Stand-in for ExoPlayer 2's ListenerSet: only its Event, run on each listener.
package com.google.android.exoplayer2.util;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}

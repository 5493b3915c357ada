// Stand-in for ExoPlayer 2's ListenerSet (renamed): only its Event, run on each listener.
package events;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}

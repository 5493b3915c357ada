// Stand-in for ExoPlayer 2's ListenerSet (obfuscated name): only its Event a_2, run on each listener.
package n5;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}

// Stand-in for ExoPlayer 2's Assertions (obfuscated name): f is checkState.
package n5;

public final class a_2 {
    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

// Stand-in for Material's AnimationUtils (obfuscated name): linear interpolation.
package r5;

public final class b_2 {
    // lerp of floats
    public static float a(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    // lerp of ints
    public static int c(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}

package app.util;

public final class CommentsActivityHost {
    /**
     * Rounds half up to an int; NaN can't be rounded and throws.
     */
    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Clamped before the cast, so huge values and infinities give the int bounds.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // Rounds half up: 2.5 gives 3, and -2.5 gives -2.
        return (int) Math.round(value);
    }
}

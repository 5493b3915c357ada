// Stand-in for Kotlin's Intrinsics (renamed): e is checkNotNullParameter.
package intrinsics;

public final class Intrinsics {
    public static void e(Object value, String paramName) {
        if (value == null) {
            // The message lacks the method name that Kotlin's own message includes.
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}

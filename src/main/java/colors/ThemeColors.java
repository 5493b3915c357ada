/*
 * Thin static wrappers that read a color resource and fetch a typed system service from a given
 * Context.
 */
package colors;

import android.content.Context;

public final class ThemeColors {
    public static final class ResourceColors {
        public static int getColor(Context context, int colorId) {
            return context.getColor(colorId);
        }

        public static <T> T getService(Context context, Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }
    }
}

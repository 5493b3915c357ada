// Stand-in for androidx.core's WindowInsetsCompat (renamed, obfuscated members): the framework insets it wraps.
package viewcompat;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    // system window inset bottom
    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    // system window inset left
    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    // system window inset right
    public int c() {
        return insets.getSystemWindowInsetRight();
    }
}

// Stand-in for androidx.core's ViewCompat (renamed, obfuscated members): insets listeners and the insets controller of a view.
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

import java.util.WeakHashMap;

public class ViewCompat {
    // the per-view data map
    public static final WeakHashMap<View, ViewMetadata> a = new WeakHashMap<>();

    // the view's window insets controller, or null when it has no window
    public static InsetsController h(View view) {
        WindowInsetsController controller = view.getWindowInsetsController();
        return controller == null ? null : new InsetsController(controller);
    }

    // the API 20 helpers
    public static class c_2 {
        // requestApplyInsets
        public static void c(View view) {
            view.requestApplyInsets();
        }
    }

    // the API 21 helpers
    public static class d_2 {
        // setOnApplyWindowInsetsListener
        public static void u(View view, WindowInsetsListener listener) {
            if (listener == null) {
                view.setOnApplyWindowInsetsListener(null);
                return;
            }
            view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).insets);
        }
    }
}

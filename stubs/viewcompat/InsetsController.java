// Stand-in for androidx.core's WindowInsetsControllerCompat (renamed): shows the keyboard through the framework controller.
package viewcompat;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class InsetsController {
    public final Impl impl;

    InsetsController(WindowInsetsController controller) {
        this.impl = new Impl(controller);
    }

    /**
     * Only the framework controller path exists here, while androidx also falls back for devices
     * below API 30.
     */
    public static class Impl {
        final WindowInsetsController controller;

        Impl(WindowInsetsController controller) {
            this.controller = controller;
        }

        public void showKeyboard() {
            controller.show(WindowInsets.Type.ime());
        }
    }
}

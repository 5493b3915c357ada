/*
 * Offers a static helper that paints a window's status bar with the configured notification bar
 * color, parsed through AppUtil.parseColor. Alongside it is a callback type whose constructor
 * stores nothing.
 */
package ir.almelix.mpapp.activities;

import android.view.Window;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

public final class StatusBarColorListener implements n5.p_2.a_2 {
    public StatusBarColorListener(u3.b_2.a_2 event, l5.e0_2 info) {}

    public static void applyStatusBarColor(AppConfig appConfig, Window window) {
        int statusBarColorInt = AppUtil.parseColor(appConfig.getNotificationbarColor());
        window.setStatusBarColor(statusBarColorInt);
    }

    @Override
    public void invoke(Object listener) {
        // Only checks the listener for null; the callback itself does nothing.
        ((u3.b_2) listener).getClass();
    }
}

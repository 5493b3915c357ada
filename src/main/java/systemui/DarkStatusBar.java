package systemui;

import android.view.View;
import android.view.Window;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

/**
 * The status bar in the dark theme.
 */
public final class DarkStatusBar {
    /**
     * Sets the given system UI flags (the callers clear the light-status-bar flag) and gives the
     * status bar the dark theme's action bar colour.
     */
    public static void apply(View decorView, int flags, AppConfig appConfig, Window window) {
        // This replaces the whole visibility flag set rather than adding to it, so callers must
        // pass every flag they want kept.
        decorView.setSystemUiVisibility(flags);
        window.setStatusBarColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
    }
}

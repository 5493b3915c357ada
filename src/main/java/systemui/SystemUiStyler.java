package systemui;

import android.view.View;
import android.view.Window;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

public final class SystemUiStyler {
    /**
     * The navigation bar in the dark theme from API 27: sets the given flags (the callers clear
     * the light-navigation-bar flag) and the dark theme's action bar colour.
     */
    public static void applyDarkNavigationBar(View decorView, int flags, AppConfig appConfig, Window window) {
        // This replaces every system UI flag with the given value, so callers pass all the flags
        // they want kept.
        decorView.setSystemUiVisibility(flags);
        // The colour comes from the config string through AppUtil.parseColor.
        window.setNavigationBarColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
    }
}

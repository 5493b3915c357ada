package systemui;

import android.view.Window;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

/**
 * The navigation bar in the dark theme below API 27, where the bar has no light flag and only
 * its colour changes.
 */
public final class DarkNavigationBarColor {
    public static void apply(AppConfig appConfig, Window window) {
        // Parses the configured colour string and uses the dark action bar colour for the
        // navigation bar.
        window.setNavigationBarColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
    }
}

package account;

import android.content.Context;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

/**
 * Colour helpers for the account forms' loading indicators and texts, all driven by AppConfig.
 */
public final class LoadingStyler {
    /**
     * Loading indicators take the app's main elements colour.
     */
    public static void applyColor(AppConfig appConfig, AVLoadingIndicatorView indicator) {
        indicator.setIndicatorColor(AppUtil.parseColor(appConfig.getMainAppElementsColor()));
    }

    /**
     * The app's text colour, adjusted for the theme at the given level.
     */
    public static void applyTextColor(AppConfig appConfig, Context context, boolean darkTheme, int level, TextView text) {
        // The level passes straight to getThemedColor. The ticket list, for instance, uses 5 for
        // titles and 4 for subtitles.
        text.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), darkTheme, level));
    }
}

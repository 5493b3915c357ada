package drawables;

import android.graphics.drawable.GradientDrawable;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

public final class BackgroundHelper {
    /**
     * Fills a button or box background with the app's main elements colour.
     */
    public static void applyColor(AppConfig appConfig, GradientDrawable drawable) {
        // This changes the given drawable itself, so every view sharing this drawable instance
        // takes the colour.
        drawable.setColor(AppUtil.parseColor(appConfig.getMainAppElementsColor()));
    }
}

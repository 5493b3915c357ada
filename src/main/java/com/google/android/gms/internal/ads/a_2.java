package com.google.android.gms.internal.ads;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

/**
 * App code that R8 moved here: the corner radius of the app's cards and boxes.
 */
public final class a_2 {
    /**
     * The config's card radius in pixels; 10 dp when it is not a number.
     */
    public static float a(AppConfig appConfig) {
        // The default comes first. A value of "12" gives 12 dp, and text such as "abc" gives 10
        // dp.
        return AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, appConfig.getAppEnvironmentCardRadius()));
    }
}

package com.google.android.gms.common.internal;

import android.view.Window;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

/**
 * App code that R8 moved here: the navigation bar in the dark theme below API 27, where the bar
 * has no light flag and only its colour changes.
 */
public final class b_2 {
    public static void b(AppConfig appConfig, Window window) {
        // Uses the same colour the dark theme gives the status bar and action bar.
        window.setNavigationBarColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
    }
}

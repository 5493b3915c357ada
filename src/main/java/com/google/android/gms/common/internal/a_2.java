package com.google.android.gms.common.internal;

import android.view.View;
import android.view.Window;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

/**
 * App code that R8 moved here: the status bar in the dark theme.
 */
public final class a_2 {
    /**
     * Sets the given system UI flags (the callers clear the light-status-bar flag) and gives the
     * status bar the dark theme's action bar colour.
     */
    public static void d(View decorView, int flags, AppConfig appConfig, Window window) {
        // This replaces all flags at once, so flags must carry every bit to keep, not just the
        // change.
        decorView.setSystemUiVisibility(flags);
        window.setStatusBarColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
    }
}

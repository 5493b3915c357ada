/*
 * Listener for the settings switch that makes the theme follow the OS.
 */
package ir.almelix.mpapp.activities;

import android.os.Build;
import android.widget.CompoundButton;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;

public final class SettingsDarkThemeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsDarkThemeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Below API 29 nothing is stored or toggled; only a snackbar is shown.
        if (Build.VERSION.SDK_INT >= 29) {
            AppUtil.tintSwitch(activity.context, activity.bind.nightByOsToggle, isChecked, activity.appConfig.getMainAppElementsColor());
            boolean systemNight = false;
            // Turning follow-system off re-enables the manual night switch at full opacity;
            // turning it on dims that switch to half opacity and disables it.
            if (!isChecked) {
                activity.themePreferences.setFollowSystemTheme(false);
                activity.bind.nightLayout.setAlpha(1.0F);
                activity.bind.nightToggle.setEnabled(true);
            } else {
                activity.themePreferences.setFollowSystemTheme(true);
                activity.bind.nightLayout.setAlpha(0.5F);
                activity.bind.nightToggle.setEnabled(false);
            }

            // The manual night switch is set from the night_mode string resource, and it counts as
            // night only when the value is exactly "night".
            String nightMode = activity.activity.getResources().getString(R.string.night_mode);
            // The stored theme is read here so it can be compared with the system mode below.
            boolean darkTheme = activity.themePreferences.isDarkTheme();
            if (nightMode.equals("night")) {
                activity.bind.nightToggle.setChecked(true);
                systemNight = true;
            } else {
                activity.bind.nightToggle.setChecked(false);
            }

            // The activity is recreated only while following the system and when the stored theme
            // differs from it. For example, a stored light theme with night_mode "night" sets the
            // theme-changed flag and recreates, while a match leaves the screen as it is.
            if (activity.themePreferences.isFollowSystemTheme() && systemNight != darkTheme) {
                activity.themePreferences.setThemeChanged(true);
                activity.activity.recreate();
            }
        } else {
            AppUtil.showSnackbar(activity.appConfig, activity.activity, activity.bind.rootLayout, "Dark Theme By OS is not available in pre Android 9");
        }

    }
}

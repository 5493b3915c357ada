/*
 * Handles the night-mode switch in SettingsActivity. It stores the new dark-theme choice and
 * recreates the activity when that choice differs from darkMode.
 */
package ir.almelix.mpapp.activities;

import android.os.Build;
import android.widget.CompoundButton;

import ir.almelix.mpapp.libraries.AppUtil;

public final class OnNightCheckedChangeListener
implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public OnNightCheckedChangeListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The switch is retinted before the system-theme check, so its color tracks its state even
        // when the change is ignored.
        AppUtil.tintSwitch(this.activity.context, this.activity.bind.nightToggle, checked, this.activity.appConfig.getMainAppElementsColor());
        if (Build.VERSION.SDK_INT >= 29 && this.activity.themePreferences.isFollowSystemTheme()) {
            return;
        }
        if (!checked) {
            this.activity.themePreferences.setDarkTheme(false);
            this.activity.themePreferences.setDarkThemeChangedByUser(true);
        } else {
            this.activity.themePreferences.setDarkTheme(true);
            this.activity.themePreferences.setDarkThemeChangedByUser(true);
        }
        boolean wasDarkMode = this.activity.darkMode;
        // With darkMode false, checking stores true, sets the changed flag and recreates the
        // activity. Unchecking again stores false, which matches darkMode, so the activity is not
        // recreated.
        if (this.activity.themePreferences.isDarkTheme() != wasDarkMode) {
            this.activity.themePreferences.setThemeChanged(true);
            this.activity.activity.recreate();
        }
    }
}

package ir.almelix.mpapp.activities;

import android.os.Build;
import android.widget.CompoundButton;

import ir.almelix.mpapp.libraries.AppUtil;

/**
 * Applies the dark mode switch and recreates the screen when the theme really changes.
 */
public final class OnNightCheckedChangeListener
implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public OnNightCheckedChangeListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        AppUtil.tintSwitch(this.activity.context, this.activity.views.nightModeSwitch, checked, this.activity.appConfig.getMainAppElementsColor());
        // While following the system on API 29+, only the tint updates.
        if (Build.VERSION.SDK_INT >= 29 && this.activity.themePreferences.isFollowingSystem()) {
            return;
        }
        if (!checked) {
            this.activity.themePreferences.setDarkMode(false);
            this.activity.themePreferences.applyTheme();
        } else {
            this.activity.themePreferences.setDarkMode(true);
            this.activity.themePreferences.applyTheme();
        }
        // Recreate only when the saved mode differs from the one this screen was built with,
        // avoiding endless recreation.
        boolean wasDarkMode = this.activity.darkMode;
        if (this.activity.themePreferences.isDarkMode() != wasDarkMode) {
            this.activity.themePreferences.setThemeChanged(true);
            this.activity.activity.recreate();
        }
    }
}

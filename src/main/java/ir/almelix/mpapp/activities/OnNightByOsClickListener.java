/*
 * Click action on the night-mode row of SettingsActivity. It flips the stored dark-theme
 * preference and the toggle together and records that the user made the change.
 */
package ir.almelix.mpapp.activities;

import android.os.Build;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

public final class OnNightByOsClickListener
extends ClickAction {
    public final SettingsActivity activity;

    public OnNightByOsClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onAction() {
        // From API 29, when the theme follows the system, the user cannot override it here. A
        // snackbar explains this and nothing changes.
        if (Build.VERSION.SDK_INT >= 29 && this.activity.themePreferences.isFollowSystemTheme()) {
            AppUtil.showSnackbar(this.activity.appConfig, this.activity.activity, this.activity.bind.rootLayout, this.activity.appText.getDarkThemeIsControllingByOsYouCantChangeIt());
            return;
        }
        // The toggle and the preference are both set to the opposite of the current preference.
        if (this.activity.themePreferences.isDarkTheme()) {
            this.activity.bind.nightToggle.setChecked(false);
            this.activity.themePreferences.setDarkTheme(false);
            this.activity.themePreferences.setDarkThemeChangedByUser(true);
            return;
        }
        this.activity.bind.nightToggle.setChecked(true);
        this.activity.themePreferences.setDarkTheme(true);
        this.activity.themePreferences.setDarkThemeChangedByUser(true);
    }
}

/*
 * Reacts to the night toggle on SettingsActivity. It tints the toggle for its new state using the
 * app's main element colour, then stores the matching dark-theme flag in themePreferences.
 */
package ir.almelix.mpapp.activities;

import android.widget.CompoundButton;

import ir.almelix.mpapp.libraries.AppUtil;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtil.tintSwitch(activity.context,
                activity.bind.nightToggle, isChecked,
                activity.appConfig.getMainAppElementsColor());
        if (!isChecked) {
            activity.themePreferences.setDarkTheme(false);
        } else {
            activity.themePreferences.setDarkTheme(true);
        }
    }
}

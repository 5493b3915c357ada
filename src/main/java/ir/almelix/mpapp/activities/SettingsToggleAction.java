/*
 * Sets the settings screen's night toggle from the theme prefs on click: unchecked while the app
 * follows the system theme, checked otherwise.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class SettingsToggleAction extends ClickAction {

    public final SettingsActivity activity;

    public SettingsToggleAction(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (activity.themePreferences.isFollowSystemTheme()) {
            activity.bind.nightToggle.setChecked(false);
        } else {
            activity.bind.nightToggle.setChecked(true);
        }
    }
}

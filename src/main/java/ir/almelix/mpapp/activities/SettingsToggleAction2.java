/*
 * Click action that flips the keep-light option. The stored preference is read first, and then
 * both the switch and the preference are set to the opposite value, so the stored state, not the
 * switch, decides the result.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class SettingsToggleAction2 extends ClickAction {
    public final SettingsActivity activity;

    public SettingsToggleAction2(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (activity.themePreferences.isOptionEnabled()) {
            activity.bind.keepLightToggle.setChecked(false);
            activity.themePreferences.setOptionEnabled(false);
        } else {
            activity.bind.keepLightToggle.setChecked(true);
            activity.themePreferences.setOptionEnabled(true);
        }

    }
}

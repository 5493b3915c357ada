/*
 * Back click action that simulates a click on the settings back icon, reusing whatever listener
 * that icon has.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class SettingsBackAction extends ClickAction {
    public final SettingsActivity activity;

    public SettingsBackAction(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.bind.backIcon.performClick();
    }
}

/*
 * Spinner listener that saves the chosen font under "user_selected_font" in the settings
 * activity's theme preferences. It maps the selected position to a key through the fontNames list,
 * so that list must be in the same order as the spinner's items.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AlmelixSpinner;

import java.util.ArrayList;
import java.util.List;

public final class FontSelectListener implements AlmelixSpinner.OnItemSelectListener {
    public final List<String> fontNames;

    public final SettingsActivity settingsActivity;

    public FontSelectListener(SettingsActivity settingsActivity, ArrayList<String> fontNames) {
        this.settingsActivity = settingsActivity;
        this.fontNames = fontNames;
    }

    @Override // ir.almelix.mpapp.libraries.AlmelixSpinner.OnItemSelectListener
    public final void onItemSelected(int position, String title) {
        this.settingsActivity.themePreferences.putString("user_selected_font", this.fontNames.get(position));
    }
}

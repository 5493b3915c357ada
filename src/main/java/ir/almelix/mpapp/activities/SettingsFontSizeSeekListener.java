/*
 * Font-size control on SettingsActivity. Each seek bar move maps the position to a size, stores it
 * under "user_selected_font_size" in themePreferences and updates the current-size label from
 * AppUtil.buildFontSizeLabel. The size given at construction lets the initial programmatic set
 * pass without saving.
 */
package ir.almelix.mpapp.activities;

import android.widget.SeekBar;

import ir.almelix.mpapp.libraries.AppUtil;

public final class SettingsFontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsActivity activity;
    public final int initialFontSize;

    public SettingsFontSizeSeekListener(SettingsActivity activity, int initialFontSize) {
        this.activity = activity;
        this.initialFontSize = initialFontSize;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek bar position 0 stands for font size 12
        int pro = progress + 12;
        // Setting the starting size from code neither saves nor relabels.
        if (pro == initialFontSize && !fromUser) return;
        // The size is saved as text; for example, position 6 stores "18".
        activity.themePreferences.putString(
                "user_selected_font_size",
                String.valueOf(pro));
        String text = AppUtil.buildFontSizeLabel(activity.appConfig, pro);
        activity.bind.fontsizeCurrTv.setText(text);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}

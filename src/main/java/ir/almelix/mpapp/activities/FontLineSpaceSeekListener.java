package ir.almelix.mpapp.activities;

import android.widget.SeekBar;

import ir.almelix.mpapp.libraries.AppUtil;

/**
 * Saves the line space chosen on the seek bar to theme preferences and shows it in the label.
 */
public final class FontLineSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int initialLineSpace;
    public final SettingsActivity activity;

    public FontLineSpaceSeekListener(SettingsActivity activity, int initialLineSpace) {
        this.activity = activity;
        this.initialLineSpace = initialLineSpace;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress set to the starting value by code is neither saved nor shown; a user
        // returning to it stores and labels it like any other value.
        if (!fromUser && progress == initialLineSpace) return;

        // store new line space
        activity.themePreferences.putString(
                "user_selected_font_line_space",
                String.valueOf(progress)
        );

        // update label
        activity.bind.lineSpacingCurrTv.setText(
                AppUtil.localizeNumbers(activity.appConfig, progress)
        );
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

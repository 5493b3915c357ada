/*
 * Live font-size control for PostActivity. Each seek bar move maps the position to a size, stores
 * it under "user_selected_font_size" in the activity's prefs, and shows the preview card with a
 * label from AppUtil.buildFontSizeLabel. The initial size given at construction stops the first
 * programmatic set from saving anything or revealing the preview.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.almelix.mpapp.libraries.AppUtil;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PostActivity activity;
    public final int initialFontSize;
    public final CardView previewCard;
    public final TextView previewText;

    public FontSizeSeekListener(PostActivity activity, int initialFontSize,
                                CardView previewCard, TextView previewText) {
        this.activity = activity;
        this.initialFontSize = initialFontSize;
        this.previewCard = previewCard;
        this.previewText = previewText;
    }

    @Override
    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        // Seek bar position 0 stands for font size 12
        int pro = progress + 12;
        // Setting the starting size from code saves nothing and leaves the preview as it is.
        if (!fromUser && pro == initialFontSize) return;
        // The size is stored as text; for example, position 4 stores "16".
        activity.prefs.putString("user_selected_font_size", String.valueOf(pro));
        previewCard.setVisibility(View.VISIBLE);
        String text = AppUtil.buildFontSizeLabel(activity.appConfig, pro);
        previewText.setText(text);
    }

    /**
     * Touch start and stop need no handling, because each change is already saved as it happens.
     */
    @Override
    public void onStartTrackingTouch(SeekBar s) {}

    @Override
    public void onStopTrackingTouch(SeekBar s) {}
}

/*
 * Live line-spacing control for PostActivity. Each move stores the raw seek bar position under
 * "user_selected_font_line_space" in the activity's prefs, shows the preview card and sets the
 * preview text from AppUtil.buildFontSizeLabel. A programmatic set to the initial spacing given at
 * construction is ignored.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.almelix.mpapp.libraries.AppUtil;

public final class LineSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PostActivity activity;
    public final int initialLineSpace;
    public final CardView previewCard;
    public final TextView previewText;

    public LineSpaceSeekListener(PostActivity activity, int initialLineSpace,
                                 CardView previewCard, TextView previewText) {
        this.activity = activity;
        this.initialLineSpace = initialLineSpace;
        this.previewCard = previewCard;
        this.previewText = previewText;
    }

    @Override
    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        // Unlike the font size, the position is used with no offset, so position 3 stores "3".
        int lineSpace = progress;
        if (!fromUser && lineSpace == initialLineSpace) return;
        activity.prefs.putString("user_selected_font_line_space",
                String.valueOf(lineSpace));
        previewCard.setVisibility(View.VISIBLE);
        String val = AppUtil.buildFontSizeLabel(activity.appConfig, lineSpace);
        previewText.setText(val);
    }

    @Override
    public void onStartTrackingTouch(SeekBar s) {}

    @Override
    public void onStopTrackingTouch(SeekBar s) {}
}

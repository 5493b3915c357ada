/*
 * Reacts to a font picked in a spinner: picking the font that was current when the listener was
 * made hides a card, and any other font shows the card and stores the choice in the activity's
 * prefs.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import androidx.cardview.widget.CardView;

import ir.almelix.mpapp.libraries.AlmelixSpinner;

import java.util.ArrayList;
import java.util.List;

public final class FontSelectionListener implements AlmelixSpinner.OnItemSelectListener {
    public final PostActivity activity;
    public final String selectedFont;
    public final List fonts;
    public final CardView cardView;

    public FontSelectionListener(PostActivity activity, String selectedFont, ArrayList fonts, CardView cardView) {
        this.activity = activity;
        this.selectedFont = selectedFont;
        this.fonts = fonts;
        this.cardView = cardView;
    }

    @Override
    public final void onItemSelected(int itemIndex, String itemTxt) {
        // Compares the list entry at itemIndex, not itemTxt; an index beyond the list throws
        // IndexOutOfBoundsException.
        if (selectedFont.equals(fonts.get(itemIndex))) {
            cardView.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            activity.prefs.putString("user_selected_font", (String) fonts.get(itemIndex));
        }
    }
}

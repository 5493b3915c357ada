/*
 * Text watcher for a search box: on every change it trims the text, shows the clear button only
 * when something remains, and forwards the trimmed query to the screen's search handler.
 */
package ir.almelix.mpapp.libraries;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mikepenz.iconics.view.IconicsImageView;

public final class SearchTextWatcher implements TextWatcher {

    public final DialogHelper screen;
    public final IconicsImageView clearButton;

    public SearchTextWatcher(DialogHelper screen, IconicsImageView clearButton) {
        this.screen = screen;
        this.clearButton = clearButton;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String query = text.toString().trim();

        // Whitespace-only input trims to length zero, so it hides the clear button but is still
        // forwarded to onQueryChanged.
        if (query.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
            screen.searchHandler.onQueryChanged(query);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
            screen.searchHandler.onQueryChanged(query);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

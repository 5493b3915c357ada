package ir.almelix.mpapp.libraries;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mikepenz.iconics.view.IconicsImageView;

import app.adapters.SpinnerAdapter;

/**
 * The spinner dialog's search box: filters the list by the trimmed query and shows the clear
 * button only while there is one.
 */
public final class SearchWatcher implements TextWatcher {
    public final DialogHelper helper;
    public final IconicsImageView clearButton;

    public SearchWatcher(DialogHelper helper, IconicsImageView clearButton) {
        this.helper = helper;
        this.clearButton = clearButton;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Trimming makes a query of only spaces count as empty. That hides the clear button and
        // filters with the empty string.
        String query = text.toString().trim();
        // INVISIBLE rather than GONE keeps the button's space, so the search box does not shift
        // when the button appears.
        clearButton.setVisibility(query.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The adapter is set only when the list has items.
        if (helper.adapter != null) {
            ((SpinnerAdapter) helper.adapter).filter(query);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Watches the search field and keeps the clear button in step with its text. Only onTextChanged
 * acts, while afterTextChanged and beforeTextChanged are left empty. For example, typing "a" shows
 * the button, and deleting back to " " hides it.
 */
package ir.almelix.mpapp.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Whitespace-only text counts as empty; INVISIBLE keeps the button's space.
        if (charSequence.toString().trim().length() > 0) {
            this.activity.binding.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.clearButton.setVisibility(View.INVISIBLE);
        }
    }
}

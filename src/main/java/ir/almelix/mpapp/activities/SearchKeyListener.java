package ir.almelix.mpapp.activities;

import android.view.KeyEvent;
import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;

public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchActivity activity;

    public SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN runs the search once per Enter press instead of on both key down
        // and key up. Every other key returns false, so normal typing still reaches the field.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            AppUtil.hideKeyboard(activity.context);
            SearchActivity.performSearch(activity, activity.isFirstLoad, false);
            return true;
        }
        return false;
    }
}

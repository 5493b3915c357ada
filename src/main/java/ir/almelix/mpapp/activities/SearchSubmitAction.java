package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

/**
 * Search button: hides the keyboard and searches, the same as pressing Enter in the field.
 */
public final class SearchSubmitAction extends ClickAction {
    public final SearchActivity activity;

    public SearchSubmitAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AppUtil.hideKeyboard(activity.context);
        // The same arguments as the Enter key path keep both paths alike.
        SearchActivity.performSearch(activity, activity.isFirstLoad, false);
    }
}

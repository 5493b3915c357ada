/*
 * Closes the search activity whenever onAction runs, without setting a result for the caller.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class SearchFinishAction extends ClickAction {
    public final SearchActivity activity;

    public SearchFinishAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}

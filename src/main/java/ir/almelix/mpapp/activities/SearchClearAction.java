/*
 * Clear-search click action: it empties the search field, drops its focus and hides the results,
 * posts, products, categories and empty-state sections. The search screen is left with no section
 * showing until another search runs.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import listeners.ClickAction;

public final class SearchClearAction extends ClickAction {
    public final SearchActivity activity;

    public SearchClearAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        this.activity.binding.searchInput.setText("");
        this.activity.binding.searchInput.clearFocus();
        this.activity.binding.resultsLayout.setVisibility(View.GONE);
        this.activity.binding.postsLayout.setVisibility(View.GONE);
        this.activity.binding.productsLayout.setVisibility(View.GONE);
        this.activity.binding.categoriesLayout.setVisibility(View.GONE);
        this.activity.binding.emptyLayout.setVisibility(View.GONE);
    }
}

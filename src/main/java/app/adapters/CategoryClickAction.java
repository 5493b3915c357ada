/*
 * Opens a category from the search results: on click it takes the search activity from the
 * adapter's listener and launches an IntentLauncher with "100" and the id of the category at the
 * stored position.
 */
package app.adapters;

import listeners.ClickAction;
import ir.almelix.mpapp.activities.SearchActivity;
import ir.almelix.mpapp.activities.SearchActivityListener;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class CategoryClickAction extends ClickAction {
	private final SearchResultAdapter.CategoryViewHolder holder;
	private final int position;


	public CategoryClickAction(SearchResultAdapter.CategoryViewHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onAction() {
		if (holder.adapter.clickListener != null) {

			// The listener must be a SearchActivityListener, and position indexes its categories
			// list.
			SearchActivity activity = ((SearchActivityListener)holder.adapter.clickListener).activity;
			new IntentLauncher(
						activity.binding.mainLayout,
						activity.context,
						activity.configLoader,
						activity.rootConfig
			).launch("100", String.valueOf(((SearchActivityListener)holder.adapter.clickListener).categories.get(position).getId()));
		}
	}
}

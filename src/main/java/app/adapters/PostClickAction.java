/*
 * Opens a post from the search results: on click it takes the search activity from the adapter's
 * listener and calls AppUtil.openPost with its context, configs, main layout and the post at the
 * stored position.
 */
package app.adapters;

import listeners.ClickAction;
import ir.almelix.mpapp.activities.SearchActivity;
import ir.almelix.mpapp.activities.SearchActivityListener;
import ir.almelix.mpapp.libraries.AppUtil;

public final class PostClickAction extends ClickAction {
	private final SearchResultAdapter.PostViewHolder holder;
	private final int position;

	public PostClickAction(SearchResultAdapter.PostViewHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}


	@Override
	public void onAction() {
		if (holder.adapter.clickListener != null) {

			// The listener must be a SearchActivityListener, and position indexes its posts list.
			SearchActivity activity = ((SearchActivityListener)holder.adapter.clickListener).activity;
			AppUtil.openPost(
					activity.context,
					activity.rootConfig,
					activity.configLoader,
					activity.binding.mainLayout,
					((SearchActivityListener)holder.adapter.clickListener).posts.get(position),
					0,
					""
			);
		}
	}
}

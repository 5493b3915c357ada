/*
 * Forwards a card click to the adapter's listener with the post's index in posts, and drops the
 * click while listener is null.
 */
package app.adapters;

import listeners.ClickAction;

public final class ItemClickAction extends ClickAction {

	private final LinePostsAdapter.PostViewHolder holder;
	private final int position;


	public ItemClickAction(LinePostsAdapter.PostViewHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onAction() {
		if (holder.adapter.listener != null) {
			holder.adapter.listener.onItemClick(position);
		}
	}
}

/*
 * Forwards a click on the header image row to the adapter's OnPostActionListener, and does nothing
 * while no listener is set.
 */
package app.adapters;

import listeners.ClickAction;

public final class HeaderImageClickAction extends ClickAction {

	private final LinePostsAdapter.PostViewHolder holder;


	public HeaderImageClickAction(LinePostsAdapter.PostViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onAction() {
		if (holder.adapter.listener != null) {
			holder.adapter.listener.onHeaderImageClick();
		}
	}
}

/*
 * Built per row with the holder and its position, it opens the matching entry through
 * AppUtil.openPost.
 */
package app.adapters;

import listeners.ClickAction;
import ir.almelix.mpapp.activities.FavoriteActivity;
import ir.almelix.mpapp.activities.FavoritePostsListener;
import ir.almelix.mpapp.libraries.AppUtil;

/**
 * Opens the tapped post or product from the favorites list.
 */
public final class FavoritePostClickAction extends ClickAction {
	private final PostAdapter.PostViewHolder holder;
	private final int position;

	public FavoritePostClickAction(PostAdapter.PostViewHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onAction() {
		// Does nothing while the adapter has no callback; otherwise the callback must be a
		// FavoritePostsListener, whose posts list the position indexes.
		if (holder.adapter.callback != null) {
			FavoritePostsListener listener = (FavoritePostsListener) holder.adapter.callback;
			FavoriteActivity activity = listener.activity;
			// Passes 0 and "", so no list ids are given for moving between posts.
			AppUtil.openPost(activity.context, activity.rootConfig, activity.session, activity.views.rootLayout,
					listener.posts.get(position), 0, "");
		}
	}
}

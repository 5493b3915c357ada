/*
 * Opens the tapped search result when onAction runs. It reads the adapter's callback through the
 * holder, skips when that is null, and otherwise hands the owning SearchActivity's context,
 * config, loader and results view to AppUtil.openPost.
 */
package app.adapters;

import listeners.ClickAction;

import ir.almelix.mpapp.activities.SearchActivity;
import ir.almelix.mpapp.activities.SearchResultsHandler;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Post;

public final class SearchItemClickListener extends ClickAction {
    public final PostAdapter2.PostViewHolder holder;
    public final int position;

    public SearchItemClickListener(PostAdapter2.PostViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onAction() {
        PostAdapter2.PostCallback callback = holder.adapter.callback;
        if (callback != null) {
            // The callback must be a SearchResultsListener, or the cast throws. The post comes
            // from that listener's posts list at position.
            SearchActivity activity = ((SearchResultsHandler.SearchResultsListener) callback).owner.activity;
            AppUtil.openPost(activity.context, activity.rootConfig, activity.configLoader, activity.binding.resultsView, (Post) ((SearchResultsHandler.SearchResultsListener) callback).posts.get(position), 0, "");
        }
    }
}

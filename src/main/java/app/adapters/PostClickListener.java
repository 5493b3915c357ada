package app.adapters;

import listeners.ClickAction;

import ir.almelix.mpapp.activities.PostListByTypeActivity;
import ir.almelix.mpapp.activities.PostListSource;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Post;

/**
 * Opens the tapped post of a list page and passes the ids of the whole list for moving between
 * posts.
 */
public final class PostClickListener extends ClickAction {
    public final PostListAdapter2.PostViewHolder holder;
    public final int position;

    public PostClickListener(PostListAdapter2.PostViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onAction() {
        if (holder.adapter.listener != null) {
            // The listener is the PostListSource the list page sets; the position indexes its posts.
            PostListSource source = (PostListSource) holder.adapter.listener;
            PostListByTypeActivity activity = source.activity;
            // Moving between posts is on only if the config is not "0" and the list has at most
            // 100 posts: 101 posts give 0. The ids are passed either way.
            AppUtil.openPost(activity.context, activity.rootConfig, activity.sessionManager, activity.binding.rootLayout,
                    (Post) source.posts.get(position),
                    (!activity.appConfig.getJumpToNextPrevious().equals("0") && source.posts.size() <= 100) ? 1 : 0,
                    AppUtil.serializePosts(source.posts));
        }
    }
}

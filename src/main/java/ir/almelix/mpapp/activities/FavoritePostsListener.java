package ir.almelix.mpapp.activities;

import app.adapters.PostAdapter;
import ir.almelix.mpapp.models.Post;

import java.util.List;

/**
 * Keeps the favorites screen and the posts it listed, so a tapped row can be opened by its index.
 */
public final class FavoritePostsListener implements PostAdapter.PostCallback {
    public final FavoriteActivity activity;
    /**
     * Row indexes refer to this list, so it must stay in the adapter's order.
     */
    public final List<Post> posts;

    public FavoritePostsListener(FavoriteActivity activity, List<Post> posts) {
        this.activity = activity;
        this.posts = posts;
    }
}

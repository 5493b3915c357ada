package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

/**
 * Receives the online post list for one post type and hands it to the activity.
 */
public final class PostListByTypeLoadCallback implements OnlineDAO.PostListCallback {
    public final PostListByTypeActivity activity;
    public final String postType;

    public PostListByTypeLoadCallback(PostListByTypeActivity activity, String postType) {
        this.activity = activity;
        this.postType = postType;
    }

    @Override
    public void onFailure2(SimpleError error) {
        // The request can finish after the screen is gone; results are then dropped.
        if (activity.activity.isDestroyed()) return;
        PostListByTypeActivity.showError(activity, error);
    }

    @Override
    public void onSuccess(List<Post> posts) {
        // Same guard as on failure, so a late response never fills a destroyed screen.
        if (activity.activity.isDestroyed()) return;
        PostListByTypeActivity.showPosts(activity, posts, postType);
    }
}

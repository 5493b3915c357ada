/*
 * Passes the result of loading posts of one type back to the activity: a list goes to showPosts
 * together with the post type given at construction, and an error goes to showError.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

public final class PostListByTypeCallback implements OnlineDAO.PostListCallback {

    public final PostListByTypeActivity activity;
    public final String postType;

    public PostListByTypeCallback(PostListByTypeActivity activity, String postType) {
        this.activity = activity;
        this.postType = postType;
    }

    @Override
    public final void onSuccess(List<Post> result) {
        // Skipped once the activity is destroyed, since the reply can arrive after the screen is
        // gone.
        if (!activity.context.isDestroyed()) {
            PostListByTypeActivity.showPosts(activity, result, postType);
        }
    }

    @Override
    public final void onFailure(SimpleError error) {
        if (!activity.context.isDestroyed()) {
            PostListByTypeActivity.showError(activity, error);
        }
    }
}

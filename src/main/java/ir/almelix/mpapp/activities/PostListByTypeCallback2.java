/*
 * Callback for a post-list request made by PostListByTypeActivity. A failure goes to showError,
 * and a success goes to showPosts with the type given at construction. Both are skipped once the
 * activity's self is destroyed, so a response that arrives after the screen has closed changes
 * nothing.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

public final class PostListByTypeCallback2 implements OnlineDAO.PostListCallback {
    public final PostListByTypeActivity activity;
    public final String type;

    public PostListByTypeCallback2(PostListByTypeActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onFailure(SimpleError error) {
        if (!activity.self.isDestroyed()) {
            PostListByTypeActivity.showError(activity, error);
        }

    }

    @Override
    public final void onSuccess(List<Post> posts) {
        if (!activity.self.isDestroyed()) {
            PostListByTypeActivity.showPosts(activity, posts, type);
        }

    }
}

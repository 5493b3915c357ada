/*
 * Pairs a PostListByTypeActivity with its list of posts as PostListAdapter2's post-selected
 * listener; the constructor keeps both references.
 */
package ir.almelix.mpapp.activities;

import app.adapters.PostListAdapter2;

import java.util.List;

public final class PostListSource implements PostListAdapter2.OnPostSelectedListener {
    public final List posts;
    public final PostListByTypeActivity activity;

    public PostListSource(PostListByTypeActivity activity, List posts) {
        this.activity = activity;
        this.posts = posts;
    }
}

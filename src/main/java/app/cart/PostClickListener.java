/*
 * Opens the tapped post from the post list CategoryFragment built from its cache, passing the
 * whole list serialized alongside the chosen post.
 */
package app.cart;

import app.adapters.PostListAdapter;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Post;

import java.util.List;

public final class PostClickListener implements PostListAdapter.OnPostClickListener {
    public final CategoryFragment owner;
    public final List items;

    public PostClickListener(CategoryFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onItemClick(int position) {
        List items = this.items;
        // The next/previous flag is 1 only when jumpToNextPrevious is not "0" and the list has at
        // most 100 posts; for example, 150 posts always send 0.
        boolean useManagedRange = items.size() <= 100;
        CategoryFragment owner = this.owner;
        AppUtil.openPost(
                owner.activity,
                owner.rootConfig,
                owner.dbHelper,
                owner.binding.contentFrame,
                (Post) items.get(position),
                (!owner.appConfig.getJumpToNextPrevious().equals("0") && useManagedRange) ? 1 : 0,
                AppUtil.serializePosts(items)
        );
    }
}

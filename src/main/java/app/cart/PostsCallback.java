/*
 * Handles the server result of CategoryFragment's post request. Both paths first return if the
 * activity is destroyed. Failure shows either the nothing-found overlay or an error dialog that
 * presses back when dismissed. Success caches the posts, builds the same linear or grid list as
 * the fragment's offline path, and wires post clicks to AppUtil.openPost.
 */
package app.cart;

import app.adapters.PostListAdapter;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

public final class PostsCallback implements OnlineDAO.PostListCallback {
    public final CategoryFragment owner;

    public PostsCallback(CategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        CategoryFragment fragment = this.owner;
        // Skipped once the activity is destroyed, since the fragment's views would no longer be
        // shown.
        if (fragment.activity.isDestroyed()) {
            return;
        }
        // Error code 26404 is treated as an empty category and shown as the nothing-found overlay,
        // without a dialog.
        if (simpleError.getErrorCode().intValue() == 26404) {
            fragment.binding.loadingView.setVisibility(View.GONE);
            fragment.binding.nothingFoundView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.loadingView.setVisibility(View.GONE);
            new DialogHelper(fragment.binding.contentFrame, fragment.activity, fragment.dbHelper, fragment.rootConfig).showDialog(
                    false,
                    fragment.appText.getError(),
                    simpleError.getErrorMessage(),
                    fragment.appText.getOk(),
                    "",
                    "",
                    new DialogHelper.DialogCallback() {
                        @Override
                        public final void onPositive() {
                        }

                        @Override
                        public final void onDismiss() {
                            // Dismissing any other error leaves the category screen.
                            PostsCallback.this.owner.activity.onBackPressed();
                        }

                        @Override
                        public final void onNegative() {
                        }
                    }
            );
        }
    }

    @Override
    public final void onSuccess(List<Post> posts) {
        CategoryFragment fragment = this.owner;
        if (fragment.activity.isDestroyed()) {
            return;
        }
        // An empty result shows nothing-found and returns before caching, so no empty list is
        // stored here.
        if (posts.size() < 1) {
            fragment.binding.nothingFoundView.setVisibility(View.VISIBLE);
            fragment.binding.loadingView.setVisibility(View.GONE);
            return;
        }
        fragment.binding.loadingView.setVisibility(View.GONE);
        // Cached under categoryId as a JSON array; the fragment's offline branch reads the same
        // key with getCachedPosts.
        fragment.dbHelper.cachePosts(fragment.categoryId, Post.toJsonArray(posts));
        // Layout rules match CategoryFragment. List type 1 gives a vertical list with 45 dp of top
        // padding when the breadcrumb setting is "1". Other types give a grid padded by half the
        // box margin, plus 35 dp on top under the same setting. spanCount stays 0 for the list.
        int spanCount = 0;
        if (fragment.selectedCategory.getListType() == 1) {
            fragment.layoutManager = new LinearLayoutManager(fragment.context, 1, false);
            fragment.binding.recyclerview.setClipToPadding(false);
            if (fragment.appConfig.getCategoryBreadcrumbActive().equals("1")) {
                fragment.binding.recyclerview.setPadding(0, AppUtil.dpToPx(45), 0, 0);
            }
        } else {
            spanCount = AppUtil.getSpanCount(fragment.selectedCategory.getGridWidth(), fragment.context);
            fragment.layoutManager = new GridLayoutManager(fragment.context, spanCount);
            fragment.binding.recyclerview.setClipToPadding(false);
            int margin = AppUtil.dpToPx(fragment.selectedCategory.getBoxMargin()) / 2;
            int topMargin = margin;
            if (fragment.appConfig.getCategoryBreadcrumbActive().equals("1")) {
                topMargin += AppUtil.dpToPx(35);
            }
            fragment.binding.recyclerview.setPadding(margin, topMargin, margin, margin);
        }
        // stringParser was set in the fragment's onComplete before this request was made, so it is
        // available here.
        fragment.postAdapter = new PostListAdapter(
                posts,
                fragment.context,
                fragment.appText,
                fragment.appConfig,
                fragment.fontUtil,
                fragment.isDark,
                fragment.selectedCategory,
                spanCount,
                AppUtil.parseSubscribeOrders(fragment.stringParser, fragment.rootConfig.getSubscribeOrders())
        );
        fragment.binding.recyclerview.setLayoutManager(fragment.layoutManager);
        fragment.binding.recyclerview.setVisibility(View.VISIBLE);
        fragment.binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        fragment.binding.recyclerview.setAdapter(fragment.postAdapter);
        // The click listener closes over this posts list, so positions match the adapter's rows.
        fragment.postAdapter.itemClickListener = new PostListAdapter.OnPostClickListener() {
            @Override
            public final void onItemClick(int position) {
                List items = posts;
                // Next/previous is enabled only if jumpToNextPrevious is not "0" and there are at
                // most 100 posts; for example, 101 posts send 0.
                boolean useManagedRange = items.size() <= 100;
                PostsCallback callback = PostsCallback.this;
                CategoryFragment owner = callback.owner;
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
        };
    }
}

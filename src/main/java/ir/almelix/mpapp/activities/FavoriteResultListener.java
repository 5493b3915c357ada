/*
 * Applies the outcome of a favorite-posts request to FavoriteActivity's screen. Both callbacks
 * first check that the activity is not destroyed, then hide the loading view and stop the
 * swipe-refresh spinner. An empty list, or a failure with code 26404, switches to the
 * nothing-found views. A non-empty list builds a PostAdapter from the activity's config, text and
 * font objects, installs it in a vertical RecyclerView and wires FavoritePostsListener as its
 * callback, while any other failure shows a snackbar.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.PostAdapter;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

public final class FavoriteResultListener implements OnlineDAO.PostListCallback {

    public final FavoriteActivity activity;

    public FavoriteResultListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List<Post> list) {
        FavoriteActivity activity = this.activity;
        // A reply can arrive after the activity is gone, and its views are then left untouched.
        if (!activity.activityRef.isDestroyed()) {
            activity.views.loading.setVisibility(View.GONE);
            activity.views.swipeLayout.setRefreshing(false);
            // An empty list is handled the same way as the 26404 failure: the three nothing-found
            // views appear and the list is hidden.
            if (list.size() == 0) {
                activity.views.nothingFoundIcon.setVisibility(View.VISIBLE);
                activity.views.nothingFoundView.setVisibility(View.VISIBLE);
                activity.views.nothingFoundText.setVisibility(View.VISIBLE);
                activity.views.recyclerview.setVisibility(View.GONE);
                return;
            }
            activity.views.nothingFoundIcon.setVisibility(View.GONE);
            activity.views.nothingFoundView.setVisibility(View.GONE);
            activity.views.nothingFoundText.setVisibility(View.GONE);
            activity.views.recyclerview.setVisibility(View.VISIBLE);
            // A fresh adapter is built for each result, so a refresh replaces the adapter instead
            // of reusing the old one.
            PostAdapter adapter = new PostAdapter();
            adapter.posts = list;
            adapter.context = activity.context;
            adapter.darkMode = activity.darkTheme;
            adapter.config = activity.appConfig;
            adapter.text = activity.appText;
            adapter.fontManager = activity.fileStore;
            activity.listAdapter = adapter;
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal,
            // non-reversed order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.activityRef, 1, false);
            activity.views.recyclerview.setLayoutManager(linearLayoutManager);
            activity.views.recyclerview.setItemAnimator(new DefaultItemAnimator());
            activity.views.recyclerview.setAdapter(activity.listAdapter);
            // FavoritePostsListener gets the same list instance that backs the adapter.
            activity.listAdapter.callback = new FavoritePostsListener(activity, list);
        }
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        FavoriteActivity activity = this.activity;
        // This path stops the pull-to-refresh spinner too, like onSuccess.
        if (!activity.activityRef.isDestroyed()) {
            activity.views.loading.setVisibility(View.GONE);
            activity.views.swipeLayout.setRefreshing(false);
            // 26404: the list is empty
            if (simpleError.getErrorCode().intValue() == 26404) {
                activity.views.nothingFoundIcon.setVisibility(View.VISIBLE);
                activity.views.nothingFoundView.setVisibility(View.VISIBLE);
                activity.views.nothingFoundText.setVisibility(View.VISIBLE);
                activity.views.recyclerview.setVisibility(View.GONE);
                return;
            }
            // Any other error code leaves the list views as they were and only reports the
            // message.
            AppUtil.showSnackbar(0, activity.appConfig, activity.activityRef, activity.views.rootLayout, simpleError.getErrorMessage());
        }
    }
}

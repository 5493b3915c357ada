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

/**
 * Fills the favorites list, or shows the empty state or an error.
 */
public final class FavoriteResultListener implements OnlineDAO.PostListCallback {

    public final FavoriteActivity activity;

    public FavoriteResultListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List<Post> list) {
        FavoriteActivity activity = this.activity;
        // Results that arrive after the screen is destroyed are dropped.
        if (!activity.activityRef.isDestroyed()) {
            activity.views.progressView.setVisibility(View.GONE);
            // The pull-to-refresh spinner is stopped on success, whether or not the list is empty.
            activity.views.swipeRefresh.setRefreshing(false);
            // An empty list shows the same empty state as error 26404.
            if (list.size() == 0) {
                activity.views.emptyImage.setVisibility(View.VISIBLE);
                activity.views.emptyTitle.setVisibility(View.VISIBLE);
                activity.views.emptyText.setVisibility(View.VISIBLE);
                activity.views.recyclerView.setVisibility(View.GONE);
                return;
            }
            // The empty-state views are hidden again, in case a previous load showed them.
            activity.views.emptyImage.setVisibility(View.GONE);
            activity.views.emptyTitle.setVisibility(View.GONE);
            activity.views.emptyText.setVisibility(View.GONE);
            activity.views.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is made for each load, and it replaces the previous one.
            PostAdapter adapter = new PostAdapter();
            adapter.posts = list;
            adapter.activity = activity.context;
            adapter.darkTheme = activity.darkTheme;
            adapter.appConfig = activity.appConfig;
            adapter.appText = activity.appText;
            adapter.fontProvider = activity.fontManager;
            activity.listAdapter = adapter;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
            activity.views.recyclerView.setLayoutManager(linearLayoutManager);
            activity.views.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.views.recyclerView.setAdapter(activity.listAdapter);
            activity.listAdapter.postCallback = new PostAdapter.PostCallback() {

            };
        }
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        FavoriteActivity activity = this.activity;
        // This path leaves swipeRefresh as it is, unlike onSuccess.
        if (!activity.activityRef.isDestroyed()) {
            activity.views.progressView.setVisibility(View.GONE);
            // 26404: the list is empty
            if (simpleError.getErrorCode().intValue() == 26404) {
                activity.views.emptyImage.setVisibility(View.VISIBLE);
                activity.views.emptyTitle.setVisibility(View.VISIBLE);
                activity.views.emptyText.setVisibility(View.VISIBLE);
                activity.views.recyclerView.setVisibility(View.GONE);
                return;
            }
            // Other errors are shown as a snackbar of type 0.
            AppUtil.showSnackbarOfType(0, activity.appConfig, activity.activityRef, activity.views.rootLayout, simpleError.getErrorMessage());
        }
    }
}

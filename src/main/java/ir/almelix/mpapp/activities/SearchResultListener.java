/*
 * Shows the result of one search in SearchActivity and keeps the query that produced it. Both
 * methods skip all work once the activity's context is destroyed, and both clear searchStarted
 * before touching views. showResults builds a SearchResultAdapter from the posts, categories,
 * query and parsed subscribe orders, then installs it in a vertical RecyclerView with a
 * SearchActivityListener for clicks. showError either shows the nothing-found views for code 26404
 * or reports the message in a snackbar.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.SearchResultAdapter;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

public final class SearchResultListener implements OnlineDAO.SearchCallback {

    public final SearchActivity activity;
    /**
     * The query is kept so the adapter gets the same text that was searched.
     */
    public final String query;

    public SearchResultListener(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    public final void showError(SimpleError simpleError) {
        SearchActivity activity = this.activity;
        if (!activity.context.isDestroyed()) {
            // Clearing the flag on both paths marks the search as finished, whether it succeeded
            // or failed.
            activity.searchStarted = false;
            activity.binding.loading.setVisibility(View.GONE);
            // 26404: nothing was found
            if (simpleError.getErrorCode().intValue() == 26404) {
                activity.binding.nothingFoundIcon.setVisibility(View.VISIBLE);
                activity.binding.nothingFoundView.setVisibility(View.VISIBLE);
                activity.binding.nothingFoundText.setVisibility(View.VISIBLE);
                return;
            }
            AppUtil.showSnackbar(activity.appConfig, activity.context, activity.binding.rootLayout, simpleError.getErrorMessage());
        }
    }

    public final void showResults(List<Post> posts, List<CategoriesItem> list) {
        SearchActivity activity = this.activity;
        if (!activity.context.isDestroyed()) {
            activity.searchStarted = false;
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            activity.binding.loading.setVisibility(View.GONE);
            String subscribeOrders = activity.rootConfig.getSubscribeOrders();
            // The subscribe-order string from the root config is parsed into a list with the
            // activity's native parser before the adapter is built.
            List orderList = AppUtil.parseSubscribeOrders(activity.nativeStringParser, subscribeOrders);
            SearchResultAdapter adapter = new SearchResultAdapter();
            adapter.context = activity.activity;
            adapter.darkTheme = activity.isDarkTheme;
            adapter.config = activity.appConfig;
            adapter.appText = activity.appText;
            adapter.posts = posts;
            adapter.categories = list;
            adapter.fontLoader = activity.typefaceHelper;
            adapter.query = query;
            adapter.subscribeOrders = orderList;
            activity.contentAdapter = adapter;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.activity, 1, false);
            activity.binding.recyclerView.setLayoutManager(linearLayoutManager);
            activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.binding.recyclerView.setAdapter(activity.contentAdapter);
            // The click listener gets the same posts and categories lists that back the adapter.
            activity.contentAdapter.clickListener = new SearchActivityListener(activity, posts, list);
        }
    }
}

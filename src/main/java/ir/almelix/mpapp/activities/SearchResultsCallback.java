/*
 * Receives a search request's post list for the search screen. Both outcomes first check that
 * context is not destroyed, clear searchStarted, and hide the loading view. Failure splits on the
 * error code. Success builds a PostAdapter2 from the list and the activity's config, texts, fonts
 * and parsed subscribe orders. It installs the adapter in the recycler view and attaches a
 * listener that holds this callback and the list.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.PostAdapter2;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

public final class SearchResultsCallback implements OnlineDAO.PostListCallback {
    public final SearchActivity activity;

    public SearchResultsCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        SearchActivity searchActivity = this.activity;
        if (!searchActivity.context.isDestroyed()) {
            searchActivity.searchStarted = false;
            searchActivity.binding.loading.setVisibility(View.GONE);
            // Code 26404 is treated as an empty result and shows the three nothing-found views;
            // every other code shows its message in a snackbar and returns.
            if (simpleError.getErrorCode().intValue() != 26404) {
                AppUtil.showSnackbar(searchActivity.appConfig, searchActivity.context, searchActivity.binding.rootLayout, simpleError.getErrorMessage());
                return;
            }
            searchActivity.binding.nothingFoundIcon.setVisibility(View.VISIBLE);
            searchActivity.binding.nothingFoundView.setVisibility(View.VISIBLE);
            searchActivity.binding.nothingFoundText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(List<Post> list) {
        SearchActivity searchActivity = this.activity;
        if (!searchActivity.context.isDestroyed()) {
            searchActivity.searchStarted = false;
            searchActivity.binding.recyclerView.setVisibility(View.VISIBLE);
            searchActivity.binding.loading.setVisibility(View.GONE);
            // Subscribe orders are parsed again on each success, from rootConfig through
            // nativeStringParser.
            List orders = AppUtil.parseSubscribeOrders(searchActivity.nativeStringParser, searchActivity.rootConfig.getSubscribeOrders());
            SearchActivity activity = searchActivity.activity;
            AppText appText = searchActivity.appText;
            AppConfig appConfig = searchActivity.appConfig;
            FontProvider fontProvider = searchActivity.typefaceHelper;
            // Adapter fields are set directly rather than through a constructor, and the new
            // adapter replaces any earlier one in titleAdapter.
            PostAdapter2 adapter = new PostAdapter2();
            adapter.posts = list;
            adapter.context = activity;
            adapter.darkMode = searchActivity.isDarkTheme;
            adapter.config = appConfig;
            adapter.texts = appText;
            adapter.fontProvider = fontProvider;
            adapter.subscribeItems = orders;
            searchActivity.titleAdapter = adapter;
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal order, so
            // results run top to bottom.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
            searchActivity.binding.recyclerView.setLayoutManager(linearLayoutManager);
            searchActivity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            searchActivity.binding.recyclerView.setAdapter(searchActivity.titleAdapter);
            // The listener is set after setAdapter and receives the same list the adapter shows,
            // so its positions match the rows.
            searchActivity.titleAdapter.callback = new SearchResultsHandler.SearchResultsListener(this, list);
        }
    }
}

/*
 * Receives the outcome of the purchase list request for the history screen. Both paths first check
 * that the activity still exists, then hide the loading view. On success it either shows the empty
 * view or builds a vertical list with a PurchaseAdapter. On failure it shows the error's message
 * in a snackbar.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapters.PurchaseAdapter;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Purchase;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Shows the user's purchases, or the empty view when there are none.
 */
public final class PurchaseHistoryLoadCallback implements OnlineDAO.PurchaseListListener {
    public final PurchaseHistoryActivity activity;

    public PurchaseHistoryLoadCallback(PurchaseHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Purchase> purchases) {
        // The reply can arrive after the screen is gone; its views are then left alone.
        if (!activity.isDestroyed()) {
            activity.binding.loading.setVisibility(View.GONE);
            // An empty list shows the empty view and hides the list, and no adapter is created.
            if (purchases.size() < 1) {
                activity.binding.nothingFoundView.setVisibility(View.VISIBLE);
                activity.binding.recyclerview.setVisibility(View.GONE);
            } else {
                activity.binding.recyclerview.setVisibility(View.VISIBLE);
                activity.binding.recyclerview.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                PurchaseAdapter adapter = new PurchaseAdapter();
                // The adapter gets the list as given, along with the config, texts, fonts,
                // activity and dark mode. All of them are set before setAdapter, so the first bind
                // sees them.
                adapter.purchases = purchases;
                adapter.config = activity.appConfig;
                adapter.texts = activity.appText;
                adapter.fontProvider = activity.styleHelper;
                adapter.activity = activity.selfActivity;
                adapter.darkMode = activity.darkMode;
                activity.binding.recyclerview.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailure(SimpleError error) {
        if (!activity.isDestroyed()) {
            activity.binding.loading.setVisibility(View.GONE);
            // The loading view is hidden, but neither the list nor the empty view is changed, so
            // only the snackbar reports the failure.
            AppUtil.showSnackbar(activity.appConfig, activity, activity.binding.rootLayout, error.getErrorMessage());
        }
    }
}

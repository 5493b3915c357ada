package ir.almelix.mpapp.activities;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OrderAdapter;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Order;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

/**
 * Handles the orders list result for OrdersListActivity, switching between the empty state and the
 * list.
 */
public final class OrdersCallback implements OnlineDAO.UnusedListenerFifteen {
    public final OrdersListActivity activity;

    public OrdersCallback(OrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrdersLoaded(List<Order> orders) {
        // The result can arrive after the activity is gone; touching its views then is skipped.
        if (!activity.activityRef.isDestroyed()) {
            activity.binding.progressBar.setVisibility(View.GONE);
            // An empty list shows the empty image, title and text and hides the list instead of
            // showing an empty adapter.
            if (orders.size() < 1) {
                activity.binding.emptyImage.setVisibility(View.VISIBLE);
                activity.binding.emptyTitle.setVisibility(View.VISIBLE);
                activity.binding.emptyText.setVisibility(View.VISIBLE);
                activity.binding.recyclerView.setVisibility(View.GONE);
            } else {
                activity.binding.recyclerView.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL);
                activity.binding.recyclerView.setLayoutManager(layoutManager);
                activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // The adapter gets config, text, fonts and theme before setAdapter so rows bind
                // with them.
                OrderAdapter mAdapter = new OrderAdapter();
                mAdapter.orders = orders;
                mAdapter.appConfig = activity.rootConfig.getAppConfig();
                mAdapter.appText = activity.rootConfig.getAppText();
                mAdapter.fontProvider = activity.helper;
                mAdapter.activity = activity.activityRef;
                mAdapter.isDarkTheme = activity.isDarkTheme;
                activity.binding.recyclerView.setAdapter(mAdapter);
                // The listener is set after setAdapter with no overridden methods.
                mAdapter.listener = new OrderAdapter.OrderCallback() {
                };
            }
        }
    }

    @Override
    public void onError6(SimpleError error) {
        // The same destroyed check as the success path guards the error dialog.
        if (!activity.activityRef.isDestroyed()) {
            activity.binding.progressBar.setVisibility(View.GONE);
            DialogHelper builder = new DialogHelper(activity.binding.rootLayout,
                    activity.activityRef, activity.session, activity.rootConfig);
            builder.show(false, activity.appText.getError(),
                    error.getErrorMessage(), activity.appText.getOk(), "", "", new DialogHelper.DialogCallback() {
                        @Override
                        public void onPositiveClick() {
                            // Pressing OK closes the screen, since there is no list to show after
                            // a failed load.
                            activity.activityRef.onBackPressed();
                        }

                        @Override
                        public void onNegativeClick() {

                        }

                        @Override
                        public void onNeutralClick() {

                        }
                    });
        }
    }
}

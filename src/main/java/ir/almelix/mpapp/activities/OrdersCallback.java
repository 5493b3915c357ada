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

public final class OrdersCallback implements OnlineDAO.OrderListCallback {
    public final OrdersListActivity activity;

    public OrdersCallback(OrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrdersLoaded(List<Order> orders) {
        if (!activity.activityRef.isDestroyed()) {
            activity.binding.loading.setVisibility(View.GONE);
            if (orders.size() < 1) {
                activity.binding.nothingFoundIcon.setVisibility(View.VISIBLE);
                activity.binding.nothingFoundView.setVisibility(View.VISIBLE);
                activity.binding.nothingFoundText.setVisibility(View.VISIBLE);
                activity.binding.recyclerview.setVisibility(View.GONE);
            } else {
                activity.binding.recyclerview.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are built on every load, replacing any previous
                // ones rather than updating them.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity.activityRef, RecyclerView.VERTICAL, false);
                activity.binding.recyclerview.setLayoutManager(layoutManager);
                activity.binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
                // The adapter's fields are set directly before setAdapter, so all of them are in
                // place when the list first lays out its rows.
                OrderAdapter mAdapter = new OrderAdapter();
                mAdapter.orders = orders;
                mAdapter.config = activity.rootConfig.getAppConfig();
                mAdapter.text = activity.rootConfig.getAppText();
                mAdapter.fontManager = activity.helper;
                mAdapter.activity = activity.activityRef;
                mAdapter.darkMode = activity.isDarkTheme;
                activity.binding.recyclerview.setAdapter(mAdapter);
                // The listener is set after setAdapter; a row click reads the screen and the
                // orders from it.
                mAdapter.listener = new OrderCallbackImpl(orders);
            }
        }
    }

    /**
     * The list's row listener: the screen's callback and the orders the list shows.
     */
    public final class OrderCallbackImpl implements OrderAdapter.OrderCallback {
        /**
         * The reference to the enclosing callback gives a row click access to the screen through
         * its activity field.
         */
        public final OrdersCallback ordersCallback = OrdersCallback.this;
        /**
         * This is the same list reference handed to the adapter, not a copy.
         */
        public final List<Order> orders;

        public OrderCallbackImpl(List<Order> orders) {
            this.orders = orders;
        }
    }

    @Override
    public void onError(SimpleError error) {
        if (!activity.activityRef.isDestroyed()) {
            activity.binding.loading.setVisibility(View.GONE);
            DialogHelper builder = new DialogHelper(activity.binding.rootLayout,
                    activity.activityRef, activity.session, activity.rootConfig);
            // Only the OK label is given; the other two button labels are empty strings.
            builder.showDialog(false, activity.appText.getError(),
                    error.getErrorMessage(), activity.appText.getOk(), "", "", new DialogHelper.DialogCallback() {
                        @Override
                        public void onPositive() {
                            // Confirming the error leaves the orders screen, since there is
                            // nothing to show.
                            activity.activityRef.onBackPressed();
                        }

                        @Override
                        public void onNegative() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }
    }
}

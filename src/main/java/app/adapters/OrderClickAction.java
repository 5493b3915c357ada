/*
 * Opens the order detail screen for a tapped order card. onAction goes from the holder to its
 * adapter's listener, casts it to OrdersCallback.OrderCallbackImpl, and takes the order at the
 * stored position from that listener's list. It then starts OrderActivity for a result, passing
 * the order id as the string extra "order_id".
 */
package app.adapters;

import android.content.Intent;

import ir.almelix.mpapp.App;
import ir.almelix.mpapp.activities.OrderActivity;
import ir.almelix.mpapp.activities.OrdersCallback;
import ir.almelix.mpapp.models.Order;

import listeners.ClickAction;

public final class OrderClickAction extends ClickAction {
    public final int position;
    public final OrderAdapter.OrderViewHolder holder;

    public OrderClickAction(OrderAdapter.OrderViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onAction() {
        OrderAdapter.OrderCallback eventListener = this.holder.adapter.listener;
        if (eventListener == null) return;
        OrdersCallback.OrderCallbackImpl listener = (OrdersCallback.OrderCallbackImpl) eventListener;

        OrdersCallback callback = listener.ordersCallback;
        Intent intent = new Intent(callback.activity.activityContext, OrderActivity.class);

        intent.putExtra("order_id", String.valueOf(((Order) listener.orders.get(position)).getId()));

        int state = App.DEFAULT_FLAG;
        callback.activity.startActivityForResult(intent, 2611);
    }
}

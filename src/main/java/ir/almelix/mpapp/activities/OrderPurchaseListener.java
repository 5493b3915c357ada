/*
 * Dialog callback for paying an order, in which only the positive button does anything. That
 * button starts GatewayActivity for a result, with request code 2611, and passes the purchase
 * type, order id and price as string extras.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Order;

public final class OrderPurchaseListener implements DialogHelper.DialogCallback {
    public final OrderActivity activity;
    public final Order order;

    public OrderPurchaseListener(OrderActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        Intent intent = new Intent(activity.activity, GatewayActivity.class);
        intent.putExtra("purchase_type", "order");
        // The order id comes from the activity, not from the Order object.
        intent.putExtra("type_id", String.valueOf(activity.orderId));
        Order currentOrder = order;
        int cost = AppUtil.parseInt(currentOrder.getShippingMethodCost());
        // The price is the items total plus the parsed shipping cost; for example, items totalling
        // 120000 with shipping "15000" give the extra "135000".
        intent.putExtra("order_price", String.valueOf(AppUtil.getOrderItemsTotal(currentOrder) + cost));
        // The discount extra is always "0" on this path.
        intent.putExtra("order_price_off", "0");
        activity.startActivityForResult(intent, 2611);
    }

    @Override
    public final void onDismiss() {
    }
}

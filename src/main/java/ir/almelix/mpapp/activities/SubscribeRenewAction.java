/*
 * Click handler that starts a subscription purchase or renewal from SubscribesActivity. It first
 * stops a repeat purchase of a non-extendable subscription that already appears among the user's
 * orders, showing a snackbar. Otherwise it opens GatewayActivity for the chosen item and waits for
 * the result in the owning activity.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

public final class SubscribeRenewAction extends listeners.ClickAction {
    public final SubscribesActivity activity;
    public final ir.almelix.mpapp.models.SubscribesItem subscribeItem;
    public final java.util.List<ir.almelix.mpapp.models.SubscribeOrderItem> subscribeOrders;
    public final java.util.List<ir.almelix.mpapp.models.SubscribesItem> subscribeItems;
    public final int itemIndex;

    public SubscribeRenewAction(
            SubscribesActivity act,
            ir.almelix.mpapp.models.SubscribesItem subItem,
            java.util.List<ir.almelix.mpapp.models.SubscribeOrderItem> orders,
            java.util.List<ir.almelix.mpapp.models.SubscribesItem> items,
            int position
    ) {
        activity = act;
        subscribeItem = subItem;
        subscribeOrders = orders;
        subscribeItems = items;
        itemIndex = position;
    }

    @Override
    public final void onAction() {
        // Only an extendable value of 0 triggers the order scan. For example, item id 7 with an
        // order whose subscribe id is "7" shows the snackbar and returns before any gateway intent
        // is built.
        if (subscribeItem.getExtendable() == 0) {
            // a non-extendable subscription that is already ordered cannot be bought again
            int targetId = subscribeItem.getId();
            for (int i = 0; i < subscribeOrders.size(); i++) {
                // Order subscribe ids are strings and are parsed here, so each must be a decimal
                // integer or parseInt throws NumberFormatException.
                if (targetId == Integer.parseInt(subscribeOrders.get(i).getSubscribeId())) {
                    ir.almelix.mpapp.libraries.AppUtil.showSnackbar(
                            activity.appConfig,
                            activity.activity,
                            activity.views.root,
                            "اشتراک قابل تمدید نیست"
                    );
                    return;
                }
            }
        }
        // The id sent to the gateway is read from subscribeItems at itemIndex, so itemIndex must
        // lie within that list.
        int subId = subscribeItems.get(itemIndex).getId();
        Intent gatewayIntent = new Intent(activity.activity, GatewayActivity.class);
        gatewayIntent.putExtra("purchase_type", "subscribe");
        gatewayIntent.putExtra("type_id", String.valueOf(subId));
        // The gateway's outcome arrives in SubscribesActivity.onActivityResult under request code
        // 2611.
        activity.startActivityForResult(gatewayIntent, 2611);
    }
}

package app.checkout;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.OrderSubmitResponseHandler;
import ir.almelix.mpapp.models.ShippingDataObject;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import listeners.ClickAction;
import util.MapBuilder;

import java.util.HashMap;

/**
 * Submit button of the order review: places the order from the user's cart on the server, with
 * the shipping address, the chosen shipping method and the order note. OrderSubmitCallback opens
 * the new order.
 */
public final class GotoNextClickListener extends ClickAction {
    public final CartVerifyFragment fragment;

    public GotoNextClickListener(CartVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // busy blocks a second submit (and back navigation) until the reply arrives.
        if (fragment.cartActivity.busy) {
            return;
        }
        fragment.cartActivity.busy = true;
        // The screen enters its waiting state before the request is built, so the wait shows at
        // once.
        fragment.binding.loadingIndicator.setVisibility(View.VISIBLE);
        fragment.binding.submitText.setVisibility(View.GONE);
        fragment.binding.blockingOverlay.setVisibility(View.VISIBLE);
        OnlineDAO dao = fragment.onlineDAO;
        HashMap map = MapBuilder.of("packagename", "com.example.store", "user_id", fragment.appData.getUserId());
        // Trimmed, so a note of only spaces is sent as an empty string.
        map.put("order_note", fragment.binding.inputField.getText().toString().trim());
        // Shipping was skipped for carts that need no delivery; the fields then go empty.
        ShippingDataObject shippingData = fragment.appData.getShippingData();
        // Needs both the chosen cost and the stored address. If either is null, all seven shipping
        // fields are sent as empty strings and none is left out.
        boolean shipped = fragment.cartActivity.shippingCost != null && shippingData != null;
        map.put("shipping_method", shipped ? fragment.cartActivity.shippingCost.getShippingCode() : "");
        map.put("shipping_name", shipped ? shippingData.getShippingName() : "");
        map.put("shipping_phone", shipped ? shippingData.getShippingPhone() : "");
        map.put("shipping_province", shipped ? shippingData.getShippingProvince() : "");
        map.put("shipping_city", shipped ? shippingData.getShippingCity() : "");
        map.put("shipping_address", shipped ? shippingData.getShippingAddress() : "");
        map.put("shipping_postal_code", shipped ? shippingData.getShippingPostalCode() : "");
        // Sent as the submit_order call of Order, carrying the DAO's API token.
        MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Order", "submit_order", map);
        dao.api.request(json).enqueue(new OrderSubmitResponseHandler(dao, new OrderSubmitCallback(this)));
    }
}

/*
 * Confirms and sends an order cancellation. A click opens a yes/cancel dialog. Only the positive
 * answer shows a submitting snackbar, builds a cancel_order_req request for the Order module with
 * the user and the order id, and queues it. The reply passes through Bs5ResponseCallback4 into
 * OrderResultCallback, which reports back to the activity through OrderDialogCallback.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.Bs5ResponseCallback4;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import listeners.ClickAction;

import java.util.HashMap;

/**
 * "Cancel the order" on the order screen: asks for confirmation, then sends the cancel request.
 * OrderResultCallback shows the answer and reloads the order.
 */
public final class OrderCancelConfirmAction extends ClickAction {
    /**
     * The screen whose binding, session, configs, texts, DAO and order id every step reads.
     */
    public final OrderActivity activity;

    public OrderCancelConfirmAction(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        final OrderActivity a = activity;
        // The request is built only inside onPositive, so no other answer to the dialog sends
        // anything.
        new DialogHelper(a.binding.rootLayout, a.activity, a.userSession, a.rootConfig).showDialog(true,
                a.appText.getRequestCancelTheOrder(), a.appText.getAreYouSure(), a.appText.getYes(), a.appText.getCancel(), "",
                new DialogHelper.DialogCallback() {
                    @Override
                    public void onPositive() {
                        AppUtil.showSnackbar(a.appConfig, a.activity, a.binding.progressView, a.appText.getSubmittingRequest());
                        OnlineDAO dao = a.onlineDAO;
                        HashMap map = new HashMap();
                        map.put("packagename", "com.example.client");
                        map.put("user_id", a.userSession.getUserId());
                        // The order id is sent as a string, e.g. order 42 becomes "42". The call
                        // is queued with enqueue, so onPositive returns before any reply arrives.
                        map.put("id", String.valueOf(a.orderId));
                        MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Order", "cancel_order_req", map);
                        dao.api.sendRequest(json).enqueue(new Bs5ResponseCallback4(dao, new OrderResultCallback(new OrderDialogCallback(a))));
                    }
                });
    }
}

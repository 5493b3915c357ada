/*
 * Click action that confirms an order return request. It closes both the owner's dialog and the
 * passed dialog. Then, if the owner has a listener, it shows a submitting snackbar and sends the
 * note with the order id through the activity's OnlineDAO, and OrderResultCallback gets the reply.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import ir.almelix.mpapp.activities.OrderResultCallback;
import ir.almelix.mpapp.activities.OrderDialogCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.Bs5ResponseCallback4;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;

public final class ReturnOrderTask extends listeners.ClickAction {

    public final ReturnOrderDialog owner;
    public final Dialog dialog;
    public final String note;

    public ReturnOrderTask(ReturnOrderDialog owner, Dialog dialog, String note) {
        this.owner = owner;
        this.dialog = dialog;
        this.note = note;
    }

    @Override
    public void onAction() {
        // Both dialogs close even when no listener is set; in that case no request is sent.
        owner.dialog.dismiss();
        dialog.dismiss();

        if (owner.listener != null) {
            // The listener is cast to OrderDialogCallback, whose activity supplies the config,
            // views, session, DAO and order id.
            OrderDialogCallback h = (OrderDialogCallback) owner.listener;
            AppUtil.showSnackbar(
                    h.activity.appConfig,
                    h.activity.activity,
                    h.activity.binding.progressView,
                    h.activity.appText.getSubmittingRequest()
            );
            OnlineDAO dao = h.activity.onlineDAO;
            HashMap map = new HashMap();
            map.put("packagename", "com.example.client");
            map.put("user_id", h.activity.userSession.getUserId());
            map.put("return_note", note);
            map.put("id", String.valueOf(h.activity.orderId));
            MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Order", "return_order_req", map);
            // Bs5ResponseCallback4 receives the reply and passes it on to OrderResultCallback.
            dao.api.sendRequest(json)
                    .enqueue(new Bs5ResponseCallback4(dao, new OrderResultCallback(h)));
        }
    }
}

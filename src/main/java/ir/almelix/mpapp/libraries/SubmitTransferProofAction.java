/*
 * On click, sends the proof of an offline money transfer. If the proof text (after trimming) or
 * the proof image text is non-empty, it dismisses the dialog. When a callback exists, it then puts
 * the GatewayActivity behind it into its saving state. It also enqueues a pending-purchase request
 * built from that activity's user, type, purchase and coupon fields. Otherwise it shows a snackbar
 * inside the dialog and leaves the dialog open.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.almelix.mpapp.activities.GatewayActivity;
import ir.almelix.mpapp.activities.TransferPayCallback;
import ir.almelix.mpapp.activities.TransferResultCallback;
import ir.almelix.mpapp.dataproviders.Bs5ConfirmCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import listeners.ClickAction;
import util.MapBuilder;

import java.util.HashMap;

public final class SubmitTransferProofAction extends ClickAction {
    public final DialogHelper dialogHelper;
    public final EditText proofText;
    public final TextView proofImageText;
    public final AppConfig appConfig;
    public final Dialog dialog;
    /**
     * Declared as the TransferProofCallback interface, but the constructor only accepts a
     * TransferPayCallback, which the cast in onAction relies on.
     */
    public final DialogHelper.TransferProofCallback callback;

    public SubmitTransferProofAction(DialogHelper dialogHelper, EditText proofText, TextView proofImageText, AppConfig appConfig, Dialog dialog, TransferPayCallback callback) {
        this.dialogHelper = dialogHelper;
        this.proofText = proofText;
        this.proofImageText = proofImageText;
        this.appConfig = appConfig;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onAction() {
        // The proof text is trimmed only for the emptiness test; the untrimmed text is what gets
        // sent. Example: proof "  " with no image shows the snackbar, while proof "  " with image
        // text "a.jpg" is sent with transfer_proof "  ".
        String trim = proofText.getText().toString();
        String trim2 = proofImageText.getText().toString();
        // At least a text or an image proof of the transfer is required
        if (!trim.trim().equals("") || !trim2.equals("")) {
            dialog.dismiss();
            DialogHelper.TransferProofCallback transferCallback = this.callback;
            if (transferCallback != null) {
                TransferPayCallback payCallback = (TransferPayCallback) transferCallback;
                GatewayActivity gatewayActivity = payCallback.activity;
                gatewayActivity.showSavingState();
                OnlineDAO onlineDAO = gatewayActivity.dao;
                String userId = gatewayActivity.sessionManager.getUserId();
                String purchaseType = gatewayActivity.purchaseType;
                String typeId = gatewayActivity.typeId;
                String couponCode = gatewayActivity.couponCode;
                TransferResultCallback resultCallback = new TransferResultCallback(payCallback);
                HashMap map = MapBuilder.of("packagename", "daneshyar.application", "user_id", userId);
                map.put("type_id", typeId);
                map.put("purchase_type", purchaseType);
                map.put("transfer_proof", trim);
                map.put("transfer_proof_img", trim2);
                map.put("coupon_code", couponCode);
                map.put("device_name", AppUtil.getDeviceName());
                map.put("device_id", AppUtil.getDeviceId(onlineDAO.context));
                // The request carries the DAO's API token, the "Purchase" and
                // "create_pending_purchase_offline_transfer" names, and the map as its payload.
                // Bs5ConfirmCallback receives the response together with the DAO and the
                // TransferResultCallback.
                MajorRequestJson requestJson = new MajorRequestJson(onlineDAO.apiToken, "Purchase", "create_pending_purchase_offline_transfer", map);
                onlineDAO.api.sendMajorRequest(requestJson).enqueue(new Bs5ConfirmCallback(onlineDAO, resultCallback));
            }
        } else {
            AppCompatActivity activity = this.dialogHelper.activity;
            // The snackbar is attached to the dialog window's decor view so it appears within the
            // dialog rather than under it.
            ViewGroup decorView = (ViewGroup) this.dialog.getWindow().getDecorView();
            AppUtil.showSnackbar(this.appConfig, activity, decorView, "لطفا حداقل یکی از موارد رسید متنی یا تصویری انتقال وجه را بارگذاری نمایید");
        }
    }
}

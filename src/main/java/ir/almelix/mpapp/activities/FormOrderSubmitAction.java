/*
 * Click handler for the reply dialog of a form order. It hides the keyboard, checks that the input
 * required by responseType is present, and then either sends an add_form_order_replay request
 * through OnlineDAO or shows a fields-can't-be-empty snackbar over the dialog. The request runs
 * asynchronously, and FormOrderReplyCallback handles its outcome, holding this action to reach the
 * activity and the dialog.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.view.ViewGroup;

import ir.almelix.mpapp.dataproviders.Bs5DetailCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import listeners.ClickAction;
import util.MapBuilder;

import java.util.HashMap;

public final class FormOrderSubmitAction
extends ClickAction {
    public final FormOrderActivity activity;
    public final String responseType;
    public final Dialog dialog;

    public FormOrderSubmitAction(FormOrderActivity formOrderActivity, String responseType, Dialog dialog) {
        this.activity = formOrderActivity;
        this.responseType = responseType;
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        AppUtil.hideKeyboard(this.activity.context);
        String fileText = this.activity.attachmentViews.fileVal.getText().toString().trim();
        String responseText = TrackSelectionCreator.getTrimmedText(this.activity.attachmentViews.replyEt);
        // Which field must be non-empty depends on responseType: "text" checks the trimmed reply,
        // "file" checks the trimmed file value, and any other type is decided by the file value.
        boolean isEmpty;
        if (this.responseType.equals("text")) {
            isEmpty = responseText.equals("");
        } else if (this.responseType.equals("file")) {
            isEmpty = fileText.equals("");
        } else {
            responseText.equals("");
            isEmpty = fileText.equals("");
        }
        if (!isEmpty) {
            OnlineDAO dao = this.activity.onlineDao;
            String userId = this.activity.session.getUserId();
            String orderId = String.valueOf(this.activity.orderId);
            FormOrderReplyCallback callback = new FormOrderReplyCallback(this);
            HashMap map = MapBuilder.of("packagename", "com.example.store", "user_id", userId);
            // Both the reply text and the file value are sent whatever the type, so one of them
            // may be an empty string.
            map.put("response_text", responseText);
            map.put("response_file", fileText);
            map.put("form_order_id", orderId);
            MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Form", "add_form_order_replay", map);
            dao.api.request(json).enqueue(new Bs5DetailCallback(dao, callback));
            return;
        }
        AppUtil.showSnackbar(this.activity.appConfig, this.activity.context, (ViewGroup)this.dialog.getWindow().getDecorView(), this.activity.appText.getFieldsCantBeEmpty());
    }
}

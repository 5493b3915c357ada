/*
 * Sends a phone number change request once the entered number has been parsed: onSuccess queues
 * the API call and onError closes the dialog with the parse message. The call holds the session's
 * user id, the state fixed at construction and the number. Its reply comes back to an anonymous
 * listener that either restores the dialog's entry view or closes the dialog and shows an error
 * dialog over the activity.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.view.View;

import databinding.DialogChangePhoneEmailOptVerifyBinding;
import ir.almelix.mpapp.dataproviders.Bs5ResponseCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;

public final class PhoneChangeRequest implements NativeStringParser.ResultCallback {
    public final EditProfileActivity activity;
    public final int state;
    public final DialogChangePhoneEmailOptVerifyBinding binding;
    public final Dialog dialog;

    public PhoneChangeRequest(EditProfileActivity activity, int state, DialogChangePhoneEmailOptVerifyBinding binding, Dialog dialog) {
        this.activity = activity;
        this.state = state;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(String value) {
        OnlineDAO onlineDao = activity.onlineDao;
        String userId = activity.appSession.getUserId();
        // The state is sent as text, so 1 becomes "1".
        String stateValue = String.valueOf(state);
        Bs5ResultListener callback = new Bs5ResultListener() {
            @Override
            public final void onSuccess(Bs5Response feedback) {
                // Checked in both branches because the reply can come after the activity is gone,
                // when its views must not be touched.
                if (!activity.activityRef.isDestroyed()) {
                    // Success leaves the dialog open with the entry view back in place, and shows
                    // the server's text in a snackbar inside the dialog.
                    binding.loadingRoot.setVisibility(View.INVISIBLE);
                    binding.enterDataRoot.setVisibility(View.VISIBLE);
                    AppUtil.showSnackbar(activity.appConfig, activity.activityRef, binding.root, feedback.getFa());
                }
            }

            @Override
            public final void onFailure(SimpleError error) {
                if (!activity.activityRef.isDestroyed()) {
                    dialog.dismiss();
                    new DialogHelper(activity.binding.rootLayout, activity.activityRef, activity.appSession, activity.rootConfig)
                            .showMessage(activity.appText.getError(), error.getErrorMessage(), true);
                }
            }
        };
        HashMap map = new HashMap();
        map.put("packagename", "com.example.client");
        map.put("user_id", userId);
        map.put("state", stateValue);
        map.put("phone", value);
        // Module "User", action "request_change_phone_and_otp_send", signed with the DAO's API
        // token; the listener is handed to Bs5ResponseCallback together with the DAO.
        MajorRequestJson json = new MajorRequestJson(onlineDao.apiToken, "User", "request_change_phone_and_otp_send", map);
        onlineDao.api.majorRequest(json).enqueue(new Bs5ResponseCallback(onlineDao, callback));
    }

    /**
     * On a parse error no request is sent; the dialog closes and the message is shown, as on a
     * failed request.
     */
    @Override
    public final void onError(String errorMsg) {
        dialog.dismiss();
        new DialogHelper(activity.binding.rootLayout, activity.activityRef, activity.appSession, activity.rootConfig)
                .showMessage(activity.appText.getError(), errorMsg, true);
    }
}

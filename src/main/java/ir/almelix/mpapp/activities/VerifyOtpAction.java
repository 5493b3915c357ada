package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import databinding.DialogChangePhoneEmailOptVerifyBinding;
import util.MapBuilder;
import ir.almelix.mpapp.dataproviders.Bs5ActionCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import listeners.ClickAction;

public final class VerifyOtpAction extends ClickAction {
    public final EditProfileActivity activity;
    public final Dialog dialog;
    public final DialogChangePhoneEmailOptVerifyBinding binding;
    /**
     * The state is sent as its decimal string, so 2 becomes "2".
     */
    public final int state;
    public final String label;
    public final String type;

    public VerifyOtpAction(EditProfileActivity activity, DialogChangePhoneEmailOptVerifyBinding binding,
                    String type, int state, Dialog dialog, String label) {
        this.activity = activity;
        this.binding = binding;
        this.type = type;
        this.state = state;
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public void onAction() {
        AppUtil.hideKeyboard(activity.activityRef);
        String otp = binding.editText.getText().toString();
        if (AppUtil.isNotEmpty(otp)) {
            binding.enterDataRoot.setVisibility(View.GONE);
            binding.loadingRoot.setVisibility(View.VISIBLE);
            // The loading text is cleared so nothing left over from an earlier attempt is shown
            // while waiting.
            binding.loadingText.setText("");
            OnlineDAO dao = activity.onlineDao;
            String userId = activity.appSession.getUserId();
            String stateString = String.valueOf(state);
            // The callback is given this whole action, whose fields hold the dialog, binding,
            // label, type and state.
            EditProfileUpdateCallback callback = new EditProfileUpdateCallback(this);
            HashMap map = MapBuilder.of("packagename", "daneshyar.application", "user_id", userId);
            map.put("state", stateString);
            map.put("type", type);
            map.put("otp", otp);
            MajorRequestJson json = new MajorRequestJson(dao.apiToken, "User", "check_otp_for_request_change", map);
            dao.api.majorRequest(json).enqueue(new Bs5ActionCallback(dao, callback));
        } else {
            // The snackbar is anchored to the dialog's decor view so it appears on the dialog
            // rather than behind it on the activity.
            AppUtil.showSnackbar(activity.appConfig, activity.activityRef,
                    (ViewGroup) dialog.getWindow().getDecorView(), activity.appText.getOtpCantBeEmpty());
        }
    }
}

package ir.almelix.mpapp.activities;

import android.view.View;

import java.util.HashMap;

import util.MapBuilder;
import ir.almelix.mpapp.dataproviders.Bs5ActivityResponseCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import listeners.ClickAction;

public final class SubmitContactAction extends ClickAction {
    public final ContactUsActivity activity;

    public SubmitContactAction(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AppUtil.hideKeyboard(activity.thisActivity);
        if (AppUtil.hasText(activity.views.subjectEt) && AppUtil.hasText(activity.views.captchaEt) &&
                AppUtil.hasText(activity.views.phoneEmailEt) && AppUtil.hasText(activity.views.textEt)) {
            // The submit card is hidden before the later checks, so each failing branch below must
            // show it again and hide the loader.
            activity.views.loading.setVisibility(View.VISIBLE);
            activity.views.submitCard.setVisibility(View.GONE);
            String mMessage = TrackSelectionCreator.getTrimmedText(activity.views.textEt);
            String mCaptcha = TrackSelectionCreator.getTrimmedText(activity.views.captchaEt);
            String subEmail = TrackSelectionCreator.getTrimmedText(activity.views.phoneEmailEt);
            String mTitle = TrackSelectionCreator.getTrimmedText(activity.views.subjectEt);
            // the captcha answer is the product of the two numbers shown
            String items = String.valueOf(activity.captchaFirst * activity.captchaSecond);
            // The answers are compared as strings. With 3 and 4 shown, only the text "12" passes,
            // and "012" fails.
            if (mCaptcha.equals(items)) {
                String mUserId = activity.configStore.isLoggedIn() ? activity.configStore.getUserId() : "";
                // The message is trimmed again before counting, so nine letters padded with spaces
                // still count as too short.
                if (mMessage.trim().length() < 10) {
                    AppUtil.showSnackbar(activity.appConfig, activity.thisActivity, activity.views.rootLayout, activity.appText.getMessageIsTooShort());
                    activity.views.loading.setVisibility(View.GONE);
                    activity.views.submitCard.setVisibility(View.VISIBLE);
                } else {
                    OnlineDAO dao = activity.onlineDAO;
                    ContactUsCallback callback = new ContactUsCallback(this);
                    // MapBuilder.of supplies the first two pairs; the remaining fields are added
                    // to the returned HashMap.
                    HashMap map = MapBuilder.of("packagename", "daneshyar.application", "user_id", mUserId);
                    map.put("subject", mTitle);
                    map.put("phone_email", subEmail);
                    map.put("text", mMessage);
                    MajorRequestJson json = new MajorRequestJson(dao.apiToken, "ContactUs", "write", map);
                    // The request is queued without blocking, and nothing here hides the loader
                    // afterward.
                    dao.api.majorRequest(json).enqueue(new Bs5ActivityResponseCallback(dao, callback));
                }
            } else {
                AppUtil.showSnackbar(activity.appConfig, activity.thisActivity, activity.views.rootLayout, activity.appText.getWrongCaptcha());
                activity.views.loading.setVisibility(View.GONE);
                activity.views.submitCard.setVisibility(View.VISIBLE);
            }
        } else {
            AppUtil.showSnackbar(activity.appConfig, activity.thisActivity, activity.views.rootLayout, activity.appText.getFieldsCantBeEmpty());
        }
    }
}

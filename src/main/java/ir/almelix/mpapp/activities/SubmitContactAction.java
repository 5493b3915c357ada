package ir.almelix.mpapp.activities;

import android.view.View;

import java.util.HashMap;

import helpers.MapBuilder;
import ir.almelix.mpapp.dataproviders.Bs5ActivityResponseCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import listeners.ClickAction;

/**
 * Validates and sends the contact form from ContactUsActivity.
 */
public final class SubmitContactAction extends ClickAction {
    public final ContactUsActivity activity;

    public SubmitContactAction(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickAction() {
        AppUtil.hideKeyboard(activity.activityRef);
        // All four fields must be filled before any loading state is shown.
        if (AppUtil.isFieldFilled(activity.views.titleInput) && AppUtil.isFieldFilled(activity.views.captchaInput) &&
                AppUtil.isFieldFilled(activity.views.contactInput) && AppUtil.isFieldFilled(activity.views.messageInput)) {
            activity.views.loadingView.setVisibility(View.VISIBLE);
            activity.views.submitButton.setVisibility(View.GONE);
            String mMessage = TrackSelectionCreator.getTrimmedText(activity.views.messageInput);
            String mCaptcha = TrackSelectionCreator.getTrimmedText(activity.views.captchaInput);
            String subEmail = TrackSelectionCreator.getTrimmedText(activity.views.contactInput);
            String mTitle = TrackSelectionCreator.getTrimmedText(activity.views.titleInput);
            // the captcha answer is the product of the two numbers shown
            String items = String.valueOf(activity.captchaFirst * activity.captchaSecond);
            if (mCaptcha.equals(items)) {
                // A guest sends an empty user_id.
                String mUserId = activity.configStore.isLoggedIn() ? activity.configStore.getUserId() : "";
                // A message under 10 characters after trimming is refused, and loading and submit
                // views are switched back.
                if (mMessage.trim().length() < 10) {
                    AppUtil.showSnackbar(activity.appConfig, activity.activityRef, activity.views.rootLayout, activity.appText.getMessageIsTooShort());
                    activity.views.loadingView.setVisibility(View.GONE);
                    activity.views.submitButton.setVisibility(View.VISIBLE);
                } else {
                    OnlineDAO dao = activity.onlineDao;
                    ContactUsCallback callback = new ContactUsCallback(this);
                    HashMap map = MapBuilder.of("packagename", "daneshyar.application", "user_id", mUserId);
                    map.put("subject", mTitle);
                    map.put("phone_email", subEmail);
                    map.put("text", mMessage);
                    MajorRequestJson json = new MajorRequestJson(dao.appToken, "ContactUs", "write", map);
                    // The loading view stays visible until ContactUsCallback handles the reply.
                    dao.apiService.majorRequest(json).enqueue(new Bs5ActivityResponseCallback(dao, callback));
                }
            } else {
                AppUtil.showSnackbar(activity.appConfig, activity.activityRef, activity.views.rootLayout, activity.appText.getWrongCaptcha());
                // A wrong captcha puts the submit button back so the user can try again.
                activity.views.loadingView.setVisibility(View.GONE);
                activity.views.submitButton.setVisibility(View.VISIBLE);
            }
        } else {
            AppUtil.showSnackbar(activity.appConfig, activity.activityRef, activity.views.rootLayout, activity.appText.getFieldsCantBeEmpty());
        }
    }
}

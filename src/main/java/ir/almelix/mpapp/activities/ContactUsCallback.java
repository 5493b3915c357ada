/*
 * Receives the result of posting the contact form. On success it clears the subject, contact and
 * text fields, restores the submit button and shows the server's reply in a message dialog titled
 * with the success text. On failure it only restores the button and shows the error in a snackbar
 * over the form.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import android.widget.LinearLayout;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import storage.SessionManager;

public final class ContactUsCallback implements OnlineDAO.PostActionCallback {
    public final SubmitContactAction holder;

    public ContactUsCallback(SubmitContactAction holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Bs5Response response) {
        // Each callback returns early once the activity is destroyed, because the reply can arrive
        // after the screen has closed and its views must not be touched.
        if (holder.activity.thisActivity.isDestroyed()) return;
        ContactUsActivity a = holder.activity;
        a.views.subjectEt.setText("");
        a.views.phoneEmailEt.setText("");
        a.views.textEt.setText("");
        a.views.loading.setVisibility(View.GONE);
        a.views.submitCard.setVisibility(View.VISIBLE);
        SessionManager sessionManager = a.configStore;
        RootConfig rootConfig = a.rootConfig;
        LinearLayout formContainer = a.views.formContainer;
        ContactUsActivity activity = a.thisActivity;
        DialogHelper dialogHelper = new DialogHelper(
                formContainer, activity,
                sessionManager, rootConfig);
        String title = a.appText.getSuccess();
        // The dialog body comes from the reply's getFa text, not from a local string.
        String message = response.getFa();
        boolean autoDismiss = true;
        dialogHelper.showMessage(title, message,
                autoDismiss);
    }

    @Override
    public void onFailure(SimpleError error) {
        if (holder.activity.thisActivity.isDestroyed()) return;
        ContactUsActivity a = holder.activity;
        a.views.loading.setVisibility(View.GONE);
        a.views.submitCard.setVisibility(View.VISIBLE);
        AppUtil.showSnackbar(a.appConfig, a.thisActivity,
                a.views.formContainer,
                error.getErrorMessage());
    }
}

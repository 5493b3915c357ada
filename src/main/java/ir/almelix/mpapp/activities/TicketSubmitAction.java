/*
 * Click action of the ticket reply dialog. It checks that the reply and captcha fields are filled
 * and that the captcha answer is correct. On a match it hands the reply text to the activity's
 * string parser, and TicketReplySubmitter continues once the parser finishes.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import listeners.ClickAction;
import ir.almelix.mpapp.libraries.AppUtil;

public final class TicketSubmitAction extends ClickAction {

    public final TicketShowActivity activity;
    public final Dialog dialog;

    public TicketSubmitAction(TicketShowActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        TicketShowActivity activity = this.activity;
        AppUtil.hideKeyboard(activity.context);
        // Both fields must contain text; otherwise only a snackbar is shown and nothing is sent.
        if (!AppUtil.hasText(activity.attachmentViews.replyEt) || !AppUtil.hasText(activity.attachmentViews.captchaEt)) {
            AppUtil.showSnackbar(activity.appConfig, activity.context, (ViewGroup) dialog.getWindow().getDecorView(), activity.appText.getFieldsCantBeEmpty());
            return;
        }

        // The loading view replaces the submit card before the captcha check, so the mismatch
        // branch must swap them back.
        activity.attachmentViews.loading.setVisibility(View.VISIBLE);
        activity.attachmentViews.submitCard.setVisibility(View.GONE);

        String description = TrackSelectionCreator.getTrimmedText(activity.attachmentViews.replyEt);
        String input = TrackSelectionCreator.getTrimmedText(activity.attachmentViews.captchaEt);
        String attachment = activity.attachmentViews.fileVal.getText().toString().trim();

        // the captcha answer is the product of the two numbers shown to the user
        if (input.equals(String.valueOf(activity.scrollPosition * activity.retryCount))) {
            activity.stringParser.encryptAsync(description, new TicketReplySubmitter(this, attachment));
        } else {
            AppUtil.showSnackbar(activity.appConfig, activity.context, (ViewGroup) dialog.getWindow().getDecorView(), activity.appText.getWrongCaptcha());
            activity.attachmentViews.loading.setVisibility(View.GONE);
            activity.attachmentViews.submitCard.setVisibility(View.VISIBLE);
        }
    }
}

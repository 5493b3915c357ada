package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import actions.ClickAction;
import ir.almelix.mpapp.libraries.AppUtil;

/**
 * Click handler for the reply dialog. It checks the input and the captcha, then starts encrypting
 * the reply.
 */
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
        // The reply and the captcha must both be filled in. The attachment may be empty.
        if (!AppUtil.hasText(activity.binding.replyInput) || !AppUtil.hasText(activity.binding.captchaInput)) {
            AppUtil.showSnackbar(activity.appConfig, activity.context, (ViewGroup) dialog.getWindow().getDecorView(), activity.appText.getFieldsCantBeEmpty());
            return;
        }

        // The spinner replaces the button to block a second tap. Every path that ends without a
        // server call has to restore both views.
        activity.binding.loadingView.setVisibility(View.VISIBLE);
        activity.binding.submitButton.setVisibility(View.GONE);

        String description = TrackSelectionCreator.getTrimmedText(activity.binding.replyInput);
        String input = TrackSelectionCreator.getTrimmedText(activity.binding.captchaInput);
        // The attachment is trimmed here, but only the reply text is encrypted.
        String attachment = activity.binding.attachmentInput.getText().toString().trim();

        // the captcha answer is the product of the two numbers shown to the user
        if (input.equals(String.valueOf(activity.scrollPosition * activity.retryCount))) {
            activity.stringParser.encryptAsync(description, new TicketReplySubmitter(this, attachment));
        } else {
            AppUtil.showSnackbar(activity.appConfig, activity.context, (ViewGroup) dialog.getWindow().getDecorView(), activity.appText.getWrongCaptcha());
            activity.binding.loadingView.setVisibility(View.GONE);
            activity.binding.submitButton.setVisibility(View.VISIBLE);
        }
    }
}

package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import ir.almelix.mpapp.libraries.AppUtil;

import listeners.ClickAction;

/**
 * Submits a ticket from the dialog after checking required fields and the captcha.
 */
public final class TicketsCaptchaSubmitAction extends ClickAction {
    public final TicketsActivity activity;
    public final Dialog dialog;

    public TicketsCaptchaSubmitAction(TicketsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        // The keyboard is hidden first so the result message is not covered.
        AppUtil.hideKeyboard(this.activity.ownerActivity);
        // Subject, message and captcha are required; the attachment may be empty.
        if (AppUtil.isNotEmpty(this.activity.attachmentBinding.subjectInput) && AppUtil.isNotEmpty(this.activity.attachmentBinding.messageInput) && AppUtil.isNotEmpty(this.activity.attachmentBinding.captchaInput)) {
            // The spinner replaces the send button to block repeat submits; the wrong-captcha
            // branch restores it.
            this.activity.attachmentBinding.progressBar.setVisibility(View.VISIBLE);
            this.activity.attachmentBinding.sendButton.setVisibility(View.GONE);
            String subject = TrackSelectionCreator.getTrimmedText(this.activity.attachmentBinding.subjectInput);
            String message = TrackSelectionCreator.getTrimmedText(this.activity.attachmentBinding.messageInput);
            String captcha = TrackSelectionCreator.getTrimmedText(this.activity.attachmentBinding.captchaInput);
            String attachment = this.activity.attachmentBinding.attachmentText.getText().toString().trim();
            // The expected captcha answer is the product of the two pending values, e.g. 3 and 4
            // expect "12".
            if (captcha.equals(String.valueOf(this.activity.pendingIndex * this.activity.pendingState))) {
                // Only the message is passed to submit; subject and attachment travel with the
                // callback.
                this.activity.stringParser.submit(message, new TicketSubmitCallback(this, subject, attachment));
            } else {
                AppUtil.showResultMessage(this.activity.appConfig, this.activity.ownerActivity, (ViewGroup) this.dialog.getWindow().getDecorView(), this.activity.appText.getWrongCaptcha());
                this.activity.attachmentBinding.progressBar.setVisibility(View.GONE);
                this.activity.attachmentBinding.sendButton.setVisibility(View.VISIBLE);
            }
        } else {
            // The progress state is untouched here because it was never shown.
            AppUtil.showResultMessage(this.activity.appConfig, this.activity.ownerActivity, (ViewGroup) this.dialog.getWindow().getDecorView(), this.activity.appText.getFieldsCantBeEmpty());
        }

    }
}

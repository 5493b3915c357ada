/*
 * Click action for the submit button of the new-ticket dialog. After hiding the keyboard, it
 * requires the subject, message and captcha to be non-empty, then checks the captcha. On a match
 * it passes the message to stringParser.encryptAsync with a TicketSubmitCallback that carries the
 * subject and the attachment.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import ir.almelix.mpapp.libraries.AppUtil;

import listeners.ClickAction;

public final class TicketsCaptchaSubmitAction extends ClickAction {
    public final TicketsActivity activity;
    public final Dialog dialog;

    public TicketsCaptchaSubmitAction(TicketsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        AppUtil.hideKeyboard(this.activity.ownerActivity);
        // If any field is empty, a snackbar appears on the dialog's window and the loading state
        // is not touched.
        if (AppUtil.isNotEmpty(this.activity.attachmentBinding.subjectEt) && AppUtil.isNotEmpty(this.activity.attachmentBinding.replyEt) && AppUtil.isNotEmpty(this.activity.attachmentBinding.captchaEt)) {
            // Loading is shown before the captcha check, so a wrong answer has to restore the
            // submit card.
            this.activity.attachmentBinding.loading.setVisibility(View.VISIBLE);
            this.activity.attachmentBinding.submitCard.setVisibility(View.GONE);
            String subject = TrackSelectionCreator.getTrimmedText(this.activity.attachmentBinding.subjectEt);
            String message = TrackSelectionCreator.getTrimmedText(this.activity.attachmentBinding.replyEt);
            String captcha = TrackSelectionCreator.getTrimmedText(this.activity.attachmentBinding.captchaEt);
            // The attachment is the text of fileVal, which a successful upload fills with the
            // returned URL.
            String attachment = this.activity.attachmentBinding.fileVal.getText().toString().trim();
            // The expected answer is the product of selectedSection and selectedPriority as a
            // decimal string; for example, 3 and 4 require "12".
            if (captcha.equals(String.valueOf(this.activity.selectedSection * this.activity.selectedPriority))) {
                // On a match the dialog stays in its loading state while the message is encrypted
                // asynchronously.
                this.activity.stringParser.encryptAsync(message, new TicketSubmitCallback(this, subject, attachment));
            } else {
                AppUtil.showSnackbar(this.activity.appConfig, this.activity.ownerActivity, (ViewGroup) this.dialog.getWindow().getDecorView(), this.activity.appText.getWrongCaptcha());
                this.activity.attachmentBinding.loading.setVisibility(View.GONE);
                this.activity.attachmentBinding.submitCard.setVisibility(View.VISIBLE);
            }
        } else {
            AppUtil.showSnackbar(this.activity.appConfig, this.activity.ownerActivity, (ViewGroup) this.dialog.getWindow().getDecorView(), this.activity.appText.getFieldsCantBeEmpty());
        }

    }
}

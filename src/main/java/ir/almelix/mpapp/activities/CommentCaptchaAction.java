/*
 * Handles the submit tap in the comment dialog. It first checks that the comment, name and captcha
 * fields all have text. It then compares the trimmed captcha answer with the product the activity
 * stored. Only on a match does it hand the comment on, with a CommentSubmitCallback, for async
 * processing. The loading view and the submit button swap while a request is pending, and they
 * swap back on a wrong captcha.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import app.binding.CommentDialogBinding;
import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

public final class CommentCaptchaAction extends ClickAction {
    /**
     * These are public because CommentSubmitCallback receives this action and reads the activity,
     * form and dialog through it.
     */
    public final CommentsActivity activity;
    public final CommentDialogBinding form;
    public final int index;
    public final Dialog dialog;
    public CommentCaptchaAction(CommentsActivity activity, CommentDialogBinding form,
                         int index, Dialog dialog) {
        this.activity = activity;
        this.form = form;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        AppUtil.hideKeyboard(activity.baseContext);
        if (AppUtil.hasText(this.form.commentEt) && AppUtil.hasText(this.form.nameEt) && AppUtil.hasText(this.form.captchaEt)) {
            this.form.loading.setVisibility(View.VISIBLE);
            this.form.submitCard.setVisibility(View.GONE);
            String comment = TrackSelectionCreator.getTrimmedText(this.form.commentEt);
            String name = TrackSelectionCreator.getTrimmedText(this.form.nameEt);
            // The answer must equal the decimal product, compared after trimming: with multiplyX 3
            // and multiplyY 4 only "12" passes, so " 12 " matches but "012" does not.
            if (!TrackSelectionCreator.getTrimmedText(this.form.captchaEt).equals(String.valueOf(this.activity.multiplyX * this.activity.multiplyY))) {
                AppUtil.showSnackbar(this.activity.appConfig, this.activity.baseContext, (ViewGroup) this.dialog.getWindow().getDecorView(), this.activity.appText.getWrongCaptcha());
                this.form.loading.setVisibility(View.GONE);
                this.form.submitCard.setVisibility(View.VISIBLE);
                return;
            }
            CommentsActivity commentsActivity = this.activity;
            // The comment goes through stringParser, and the trimmed name travels with the
            // callback.
            commentsActivity.stringParser.encryptAsync(comment, new CommentSubmitCallback(this, name));
            return;
        }
        AppUtil.showSnackbar(this.activity.appConfig, this.activity.baseContext, (ViewGroup) this.dialog.getWindow().getDecorView(), this.activity.appText.getFieldsCantBeEmpty());
    }
}

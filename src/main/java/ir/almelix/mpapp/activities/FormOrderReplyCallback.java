/*
 * Receives the result of the reply request sent by FormOrderSubmitAction and updates the owning
 * FormOrderActivity and its reply dialog. On either outcome it hides the file-loading view and
 * shows the submit card again. Failure keeps the dialog open and shows the error, while success
 * clears the reply field, closes the dialog and shows the server's message.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class FormOrderReplyCallback
implements OnlineDAO.PostActionCallback {
    public final FormOrderSubmitAction action;

    public FormOrderReplyCallback(FormOrderSubmitAction formOrderSubmitAction) {
        this.action = formOrderSubmitAction;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        if (!this.action.activity.context.isDestroyed()) {
            this.action.activity.attachmentViews.fileLoading.setVisibility(View.GONE);
            this.action.activity.attachmentViews.submitCard.setVisibility(View.VISIBLE);
            // The snackbar is anchored to the dialog's decor view so it appears on top of the
            // dialog, which is still open.
            AppUtil.showSnackbar(this.action.activity.appConfig, this.action.activity.context, (ViewGroup)this.action.dialog.getWindow().getDecorView(), simpleError.getErrorMessage());
        }
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        // Reload the order before dismissing so the new reply appears; RESULT_OK tells
        // the caller something changed.
        if (!this.action.activity.context.isDestroyed()) {
            this.action.activity.loadFormOrder();
            this.action.activity.setResult(Activity.RESULT_OK);
            this.action.activity.attachmentViews.replyEt.setText((CharSequence)"");
            this.action.activity.attachmentViews.fileLoading.setVisibility(View.GONE);
            this.action.activity.attachmentViews.submitCard.setVisibility(View.VISIBLE);
            // The dialog is dismissed first, so the confirmation snackbar goes on the activity's
            // root layout instead.
            this.action.dialog.dismiss();
            AppUtil.showSnackbar(this.action.activity.appConfig, this.action.activity.context, this.action.activity.views.rootLayout, bs5Response.getFa());
        }
    }
}

/*
 * Receives the outcome of an attachment upload on the ticket screen and updates the views held in
 * attachmentViews. Each branch touches those views only when attachmentViews is not null. Failure
 * shows a toast with the error message in either case.
 */
package ir.almelix.mpapp.activities;

import android.view.Gravity;
import android.view.View;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.SimpleError;

public final class TicketShowCallback implements OnlineDAO.UploadCallback {
    public final TicketShowActivity activity;

    public TicketShowCallback(TicketShowActivity ticketShowActivity) {
        this.activity = ticketShowActivity;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        simpleError.getErrorMessage();
        TicketShowActivity ticketShowActivity = this.activity;
        AppUtil.showToast(ticketShowActivity.hostActivity, simpleError.getErrorMessage());
        // Failure undoes the upload state: the spinner and remove button are hidden, the label
        // returns to its fixed prompt text, the file icon comes back, submit is re-enabled and the
        // label is aligned to the start again.
        if (ticketShowActivity.attachmentViews != null) {
            ticketShowActivity.attachmentViews.loading.setVisibility(View.GONE);
            ticketShowActivity.attachmentViews.fileDelete.setVisibility(View.GONE);
            ticketShowActivity.attachmentViews.fileText.setText("انتخاب فایل");
            ticketShowActivity.attachmentViews.fileIc.setVisibility(View.VISIBLE);
            ticketShowActivity.attachmentViews.submitCard.setEnabled(true);
            ticketShowActivity.attachmentViews.fileTextWrapper.setGravity(Gravity.START);
        }
    }

    @Override
    public final void onSuccess(String fileUrl) {
        TicketShowActivity ticketShowActivity = this.activity;
        // With no attachment views, the URL is dropped and nothing changes.
        if (ticketShowActivity.attachmentViews != null) {
            // The uploaded URL goes into fileVal, which submit reads as the attachment; the check
            // replaces the spinner, the remove button shows and send is enabled again.
            ticketShowActivity.attachmentViews.fileVal.setText(fileUrl);
            ticketShowActivity.attachmentViews.fileUploadCheck.setVisibility(View.VISIBLE);
            ticketShowActivity.attachmentViews.fileLoading.setVisibility(View.GONE);
            ticketShowActivity.attachmentViews.fileDelete.setVisibility(View.VISIBLE);
            ticketShowActivity.attachmentViews.submitCard.setEnabled(true);
        }
    }
}

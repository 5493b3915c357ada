package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Upload callback for a ticket attachment; both paths do nothing to the views when attachmentViews
 * is null.
 */
public final class TicketShowCallback implements OnlineDAO.UploadCallback {
    public final TicketShowActivity activity;

    public TicketShowCallback(TicketShowActivity ticketShowActivity) {
        this.activity = ticketShowActivity;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        // The return value is discarded; the message is read again for the toast.
        simpleError.getErrorMessage();
        TicketShowActivity ticketShowActivity = this.activity;
        AppUtil.showToast(ticketShowActivity.hostActivity, simpleError.getErrorMessage());
        if (ticketShowActivity.attachmentViews != null) {
            ticketShowActivity.attachmentViews.loading.setVisibility(8);
            ticketShowActivity.attachmentViews.fileDelete.setVisibility(8);
            // Resets the picker label so another file can be chosen.
            ticketShowActivity.attachmentViews.fileText.setText("انتخاب فایل");
            ticketShowActivity.attachmentViews.fileIc.setVisibility(0);
            ticketShowActivity.attachmentViews.submitCard.setEnabled(true);
            // 8388611 is Gravity.START.
            ticketShowActivity.attachmentViews.fileTextWrapper.setGravity(8388611);
        }
    }

    @Override
    public final void onSuccess(String fileUrl) {
        TicketShowActivity ticketShowActivity = this.activity;
        if (ticketShowActivity.attachmentViews != null) {
            // The uploaded URL goes into fileVal, which submit reads as the attachment; the check
            // replaces the spinner and send is enabled again.
            ticketShowActivity.attachmentViews.fileVal.setText(fileUrl);
            ticketShowActivity.attachmentViews.fileUploadCheck.setVisibility(0);
            ticketShowActivity.attachmentViews.fileLoading.setVisibility(8);
            ticketShowActivity.attachmentViews.fileDelete.setVisibility(8);
            ticketShowActivity.attachmentViews.submitCard.setEnabled(true);
        }
    }
}

/*
 * Callback for an attachment upload in the ticket dialog. On success it writes the returned URL
 * into fileVal, which the submit action later reads, and shows the delete and check icons. On
 * failure it shows a toast and restores the file picker's initial look. Both paths skip the views
 * when attachmentBinding is null.
 */
package ir.almelix.mpapp.activities;

import android.view.Gravity;
import android.view.View;

import app.binding.TicketDialogViews;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.SimpleError;

public final class TicketsLoadCallback implements OnlineDAO.UploadCallback {
    public final TicketsActivity activity;

    public TicketsLoadCallback(TicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(SimpleError error) {
        error.getErrorMessage();
        // The toast is shown even when attachmentBinding is null.
        AppUtil.showToast(this.activity.activityContext, error.getErrorMessage());
        TicketDialogViews views = this.activity.attachmentBinding;
        if (views != null) {
            views.fileLoading.setVisibility(View.GONE);
            views.fileLoading.setVisibility(View.GONE);
            // The label goes back to its fixed text, the icon is shown again and the picker is
            // re-enabled, so the user can try another upload.
            views.fileText.setText("انتخاب فایل");
            views.fileIc.setVisibility(View.VISIBLE);
            views.fileWrapper.setEnabled(true);
            views.fileTextWrapper.setGravity(Gravity.START);
        }

    }

    @Override
    public final void onSuccess(String url) {
        TicketDialogViews views = this.activity.attachmentBinding;
        if (views != null) {
            views.fileVal.setText(url);
            views.fileDelete.setVisibility(View.VISIBLE);
            views.fileUploadCheck.setVisibility(View.VISIBLE);
            views.fileLoading.setVisibility(View.GONE);
            // Picking is disabled after a successful upload, allowing one attachment; the remove
            // button enables it again.
            views.fileWrapper.setEnabled(false);
        }

    }
}

/*
 * Handles the result of uploading a file for the order form by updating the activity's attachment
 * views. Success shows the returned value with the delete and check marks and disables the picker;
 * failure shows a toast and returns the views to their unpicked state so another file can be
 * chosen.
 */
package ir.almelix.mpapp.activities;

import android.view.Gravity;
import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.SimpleError;

public final class FormOrderFileListener implements OnlineDAO.UploadCallback {

    public final FormOrderActivity activity;

    public FormOrderFileListener(FormOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        // The attachment views may be null, in which case success changes nothing and failure
        // shows only the toast.
        if (activity.attachmentViews != null) {
            activity.attachmentViews.fileVal.setText(result);
            activity.attachmentViews.fileDelete.setVisibility(View.VISIBLE);
            activity.attachmentViews.fileUploadCheck.setVisibility(View.VISIBLE);

            // loader off
            activity.attachmentViews.fileLoading.setVisibility(View.GONE);
            // The picker stays disabled after a success and is enabled again only in the failure
            // path below.
            activity.attachmentViews.fileWrapper.setEnabled(false);
        }
    }

    @Override
    public final void onFailure(SimpleError error) {
        error.getErrorMessage();
        AppUtil.showToast(activity.activity, error.getErrorMessage());
        if (activity.attachmentViews != null) {
            // loader off
            activity.attachmentViews.fileDelete.setVisibility(View.GONE);
            activity.attachmentViews.fileLoading.setVisibility(View.GONE);
            activity.attachmentViews.fileText.setText("\u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u0627\u06cc\u0644");
            activity.attachmentViews.fileIc.setVisibility(View.VISIBLE);
            activity.attachmentViews.fileWrapper.setEnabled(true);
            activity.attachmentViews.fileTextWrapper.setGravity(Gravity.START);
        }
    }
}

/*
 * Click action that clears the chosen attachment on the order form and returns the file row to its
 * empty state. It blanks the value, hides the upload check and delete button, and shows the picker
 * icon and default label again.
 */
package ir.almelix.mpapp.activities;

import android.view.Gravity;
import android.view.View;

import listeners.ClickAction;

public final class FormFileResetAction extends ClickAction {
    public final FormOrderActivity activity;

    public FormFileResetAction(FormOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.attachmentViews.fileVal.setText("");
        this.activity.attachmentViews.fileUploadCheck.setVisibility(View.GONE);
        this.activity.attachmentViews.fileIc.setVisibility(View.VISIBLE);
        this.activity.attachmentViews.fileText.setText("انتخاب فایل");
        this.activity.attachmentViews.fileDelete.setVisibility(View.GONE);
        // Submitting is allowed again once the attachment has been cleared.
        this.activity.attachmentViews.submitCard.setEnabled(true);
        // START aligns the status text by layout direction.
        this.activity.attachmentViews.fileTextWrapper.setGravity(Gravity.START);
    }
}

package ir.almelix.mpapp.activities;

import android.view.Gravity;
import android.view.View;

import listeners.ClickAction;

/**
 * Clears the chosen attachment and puts the attach row back to its empty state.
 */
public final class FileResetAction extends ClickAction {
    public final TicketShowActivity activity;

    public FileResetAction(TicketShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.attachmentViews.fileVal.setText("");
        activity.attachmentViews.fileDelete.setVisibility(View.GONE);
        activity.attachmentViews.fileIc.setVisibility(View.VISIBLE);
        activity.attachmentViews.fileText.setText("انتخاب فایل");
        activity.attachmentViews.fileUploadCheck.setVisibility(View.GONE);
        activity.attachmentViews.fileWrapper.setEnabled(true);
        // Gravity is set back to START to match the row with no file.
        activity.attachmentViews.fileTextWrapper.setGravity(Gravity.START);
    }
}

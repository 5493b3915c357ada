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
    public void onClickAction() {
        activity.attachmentViews.fileNameText.setText("");
        activity.attachmentViews.removeFileButton.setVisibility(View.GONE);
        activity.attachmentViews.attachIcon.setVisibility(View.VISIBLE);
        activity.attachmentViews.attachLabel.setText("انتخاب فایل");
        activity.attachmentViews.filePreview.setVisibility(View.GONE);
        activity.attachmentViews.attachButton.setEnabled(true);
        // Gravity is set back to START to match the row with no file.
        activity.attachmentViews.attachLayout.setGravity(Gravity.START);
    }
}

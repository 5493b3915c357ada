package ir.almelix.mpapp.activities;

import android.view.Gravity;
import android.view.View;

import listeners.ClickAction;

public final class TicketsFormResetAction extends ClickAction {
    public final TicketsActivity activity;

    public TicketsFormResetAction(TicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Resets the attachment row to its empty state: hides the remove button and file info, and
        // shows and re-enables the picker.
        activity.attachmentBinding.fileName.setText("");
        activity.attachmentBinding.removeButton.setVisibility(View.GONE);
        activity.attachmentBinding.pickContainer.setVisibility(View.VISIBLE);
        activity.attachmentBinding.pickLabel.setText("انتخاب فایل");
        activity.attachmentBinding.fileInfo.setVisibility(View.GONE);
        activity.attachmentBinding.pickButton.setEnabled(true);
        // Label alignment goes back to START so it follows layout direction, not a fixed side.
        activity.attachmentBinding.fileLabel.setGravity(Gravity.START);
    }
}

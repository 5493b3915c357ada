/*
 * Returns the ticket attachment picker to its empty state. The chosen file value is cleared and
 * the delete button and upload check are hidden. The file icon and the default label come back,
 * and the picker is enabled and aligned to start again.
 */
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
    public void onAction() {
        activity.attachmentBinding.fileVal.setText("");
        activity.attachmentBinding.fileDelete.setVisibility(View.GONE);
        activity.attachmentBinding.fileIc.setVisibility(View.VISIBLE);
        activity.attachmentBinding.fileText.setText("انتخاب فایل");
        activity.attachmentBinding.fileUploadCheck.setVisibility(View.GONE);
        activity.attachmentBinding.fileWrapper.setEnabled(true);
        activity.attachmentBinding.fileTextWrapper.setGravity(Gravity.START);
    }
}

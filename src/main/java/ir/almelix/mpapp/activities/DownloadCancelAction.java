package ir.almelix.mpapp.activities;

import downloads.DownloadControl;
import listeners.ClickAction;

/**
 * Stops the current download, if any, and closes the dialog.
 */
public final class DownloadCancelAction extends ClickAction {

    public final DownloadDialogActivity activity;

    public DownloadCancelAction(DownloadDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void performAction() {
        // A zero id means no download was ever started, so there is nothing to pause or cancel;
        // the dialog still closes.
        if (activity.downloadId != 0) {
            DownloadControl.pause(activity.downloadId);
            // Pause comes before cancel, and both use the same id.
            DownloadControl.cancel(activity.downloadId);
        }
        activity.finish();
    }
}

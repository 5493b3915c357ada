package ir.almelix.mpapp.activities;

import app.util.DownloadTaskManager;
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
    public void onAction() {
        // A zero id means no download was ever started, so there is nothing to pause or cancel;
        // the dialog still closes.
        if (activity.downloadId != 0) {
            DownloadTaskManager.pauseTask(activity.downloadId);
            // Pause comes before cancel, and both use the same id.
            DownloadTaskManager.cancelTask(activity.downloadId);
        }
        activity.finish();
    }
}

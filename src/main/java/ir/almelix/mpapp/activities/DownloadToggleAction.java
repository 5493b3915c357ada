package ir.almelix.mpapp.activities;

import downloads.DownloadControl;
import downloadstatus.DownloadStatus;
import listeners.ClickAction;

/**
 * Pauses a running download or resumes a paused one.
 */
public final class DownloadToggleAction extends ClickAction {

    public final DownloadDialogActivity activity;

    public DownloadToggleAction(DownloadDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void performAction() {
        // A zero id means there is no download, so the tap does nothing.
        if (activity.downloadId == 0) return;

        DownloadStatus status = DownloadControl.getStatus(activity.downloadId);

        // Any status other than running or paused is left alone, so the tap does nothing then.
        if (status == DownloadStatus.RUNNING) {
            DownloadControl.pause(activity.downloadId);
        } else if (status == DownloadStatus.PAUSED) {
            DownloadControl.resume(activity.downloadId);
        }
    }
}

package ir.almelix.mpapp.activities;

import app.util.DownloadTaskManager;
import status.DownloadStatus;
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
    public void onAction() {
        // A zero id means there is no download, so the tap does nothing.
        if (activity.downloadId == 0) return;

        DownloadStatus status = DownloadTaskManager.getTaskStatus(activity.downloadId);

        // Any status other than running or paused is left alone, so the tap does nothing then.
        if (status == DownloadStatus.RUNNING) {
            DownloadTaskManager.pauseTask(activity.downloadId);
        } else if (status == DownloadStatus.PAUSED) {
            DownloadTaskManager.resumeTask(activity.downloadId);
        }
    }
}

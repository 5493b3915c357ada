/*
 * Click action for the download dialog that resets the dialog's layout first and then pauses and
 * resumes the download task stored under the activity's current download id.
 */
package ir.almelix.mpapp.activities;

import app.util.DownloadTaskManager;
import listeners.ClickAction;

public final class DownloadDialogAction extends ClickAction {
    public final DownloadDialogActivity activity;

    public DownloadDialogAction(DownloadDialogActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAction() {
        int defaultDownloadId = DownloadDialogActivity.DEFAULT_DOWNLOAD_ID;
        this.activity.resetLayout();
        DownloadTaskManager.pauseTask(this.activity.downloadId);
        DownloadTaskManager.resumeTask(this.activity.downloadId);
    }
}
